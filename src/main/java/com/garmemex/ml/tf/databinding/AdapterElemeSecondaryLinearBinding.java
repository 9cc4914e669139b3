/*
 * Gives typed access to a FrameLayout whose single required child is the RecyclerView
 * rvWorksLabel, inflated from R.layout.adapter_eleme_secondary_linear. Both inflate overloads end
 * in bind, which either returns a binding holding the root and that list or throws.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class AdapterElemeSecondaryLinearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWorksLabel;

  private AdapterElemeSecondaryLinearBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvWorksLabel) {
    this.rootView = rootView;
    this.rvWorksLabel = rvWorksLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the FrameLayout itself for bind. The
    // optional addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_eleme_secondary_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterElemeSecondaryLinearBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rvWorksLabel;
      RecyclerView rvWorksLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorksLabel == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root is another type; that
      // failure is separate from the missing-view error below.
      return new AdapterElemeSecondaryLinearBinding((FrameLayout) rootView, rvWorksLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
