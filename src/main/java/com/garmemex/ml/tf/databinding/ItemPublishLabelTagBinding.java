/*
 * Binds the item_publish_label_tag layout, a FrameLayout root with one tvLabel CommonTextView, so
 * callers can reach the label through a field. Both inflate overloads create the views and hand
 * the root to bind, which requires tvLabel before it constructs the holder.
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

public final class ItemPublishLabelTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTextView tvLabel;

  private ItemPublishLabelTagBinding(@NonNull FrameLayout rootView, @NonNull CommonTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishLabelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLabelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added by hand below when
    // attachToParent is true. That path throws if parent is null.
    View root = inflater.inflate(R.layout.item_publish_label_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLabelTagBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvLabel exits this labeled block with id still set, so the code after it can name
    // the absent view.
    missingId: {
      id = R.id.tvLabel;
      CommonTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // This cast requires a FrameLayout root, and any other top-level type throws
      // ClassCastException.
      return new ItemPublishLabelTagBinding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
