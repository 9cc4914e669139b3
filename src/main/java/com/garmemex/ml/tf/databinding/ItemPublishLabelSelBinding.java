/*
 * Binds the item_publish_label_sel layout: a LinearLayout root holding a tvLabel CommonTextView
 * and an rvWorksLabel RecyclerView. The inflate overloads create the tree and pass it to bind,
 * which requires both children before constructing the holder. Anything set on the RecyclerView,
 * such as an adapter, is done by the caller through the field.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemPublishLabelSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorksLabel;

  @NonNull
  public final CommonTextView tvLabel;

  private ItemPublishLabelSelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorksLabel, @NonNull CommonTextView tvLabel) {
    this.rootView = rootView;
    this.rvWorksLabel = rvWorksLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishLabelSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, and its XML layout params are not
    // turned into real ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishLabelSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the attaching is done by addView below. A true
    // flag with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.item_publish_label_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishLabelSelBinding bind(@NonNull View rootView) {
    int id;
    // rvWorksLabel is searched first. If it is missing, id still names it and tvLabel is not
    // searched. If it is found but tvLabel is missing, id has moved on to R.id.tvLabel for the
    // message.
    missingId: {
      id = R.id.rvWorksLabel;
      RecyclerView rvWorksLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorksLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      CommonTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemPublishLabelSelBinding((LinearLayout) rootView, rvWorksLabel, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
