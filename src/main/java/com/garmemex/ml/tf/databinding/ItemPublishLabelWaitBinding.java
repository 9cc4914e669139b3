/*
 * Gives typed access to the item_publish_label_wait layout's FrameLayout root and its tvLabel
 * CommonTextView. The inflate overloads and a direct bind call all end in bind, which builds the
 * holder only once tvLabel has been found.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemPublishLabelWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTextView tvLabel;

  private ItemPublishLabelWaitBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishLabelWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLabelWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only to build layout params, and addView below attaches
    // the root on request. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_publish_label_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLabelWaitBinding bind(@NonNull View rootView) {
    int id;
    // If tvLabel is missing, the break skips construction with id still set to R.id.tvLabel, and
    // the code after this block reports that name.
    missingId: {
      id = R.id.tvLabel;
      CommonTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPublishLabelWaitBinding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
