/*
 * Holds the item_publish_label_sel_child layout's FrameLayout root and its tvLabel CommonTextView,
 * so an adapter can set the label without findViewById. Inflation runs through an inflate overload
 * into bind, which fails if tvLabel cannot be found.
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

public final class ItemPublishLabelSelChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTextView tvLabel;

  private ItemPublishLabelSelChildBinding(@NonNull FrameLayout rootView,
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
  public static ItemPublishLabelSelChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's XML layout params, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLabelSelChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, and addView does the attaching
    // afterwards. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_publish_label_sel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLabelSelChildBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id holding R.id.tvLabel, which the code after this block turns into a
    // resource name for the exception.
    missingId: {
      id = R.id.tvLabel;
      CommonTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPublishLabelSelChildBinding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
