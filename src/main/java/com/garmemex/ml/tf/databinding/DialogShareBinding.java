/*
 * Binds the dialog_share layout: an LCardView root with a DraggableView and three LinearLayout
 * children reached by ID. The inflate overloads hand their tree to bind. bind needs all four
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.DraggableView;

import www.linwg.org.lib.LCardView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  /**
   * The lookup result is cast to DraggableView when it is assigned, so a view of any other class
   * with this ID fails there.
   */
  @NonNull
  public final DraggableView dvHead;

  @NonNull
  public final LinearLayout vShareApp;

  @NonNull
  public final LinearLayout vShareCopy;

  @NonNull
  public final LinearLayout vShareSaveLocal;

  private DialogShareBinding(@NonNull LCardView rootView, @NonNull DraggableView dvHead,
      @NonNull LinearLayout vShareApp, @NonNull LinearLayout vShareCopy,
      @NonNull LinearLayout vShareSaveLocal) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.vShareApp = vShareApp;
    this.vShareCopy = vShareCopy;
    this.vShareSaveLocal = vShareSaveLocal;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters. Attachment happens afterwards through
   * addView, which needs parent to be non-null.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The break targets this label, leaving id on the view whose lookup failed; for example, a
    // missing vShareCopy means id equals R.id.vShareCopy.
    missingId: {
      id = R.id.dvHead;
      DraggableView dvHead = ViewBindings.findChildViewById(rootView, id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.vShareApp;
      LinearLayout vShareApp = ViewBindings.findChildViewById(rootView, id);
      if (vShareApp == null) {
        break missingId;
      }

      id = R.id.vShareCopy;
      LinearLayout vShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (vShareCopy == null) {
        break missingId;
      }

      id = R.id.vShareSaveLocal;
      LinearLayout vShareSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (vShareSaveLocal == null) {
        break missingId;
      }

      return new DialogShareBinding((LCardView) rootView, dvHead, vShareApp, vShareCopy,
          vShareSaveLocal);
    }
    // Builds the message from the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
