/*
 * Holds typed references to the image, text, circle and index views of the item_tab layout, so
 * callers can use them without doing their own lookups. Both inflate methods end in bind, and bind
 * also accepts a root that was inflated elsewhere. bind checks each required child in a fixed
 * order and stops at the first one that is absent. It then turns that view's numeric id into a
 * readable name for the exception.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTab;

  @NonNull
  public final CommonTextView tvTab;

  @NonNull
  public final TextView vCircle;

  @NonNull
  public final View vIndex;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivTab,
      @NonNull CommonTextView tvTab, @NonNull TextView vCircle, @NonNull View vIndex) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
    this.vCircle = vCircle;
    this.vIndex = vIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own root rather
    // than the parent, which is what bind needs; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller that passes true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivTab;
      AppCompatImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CommonTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.vCircle;
      TextView vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      id = R.id.vIndex;
      View vIndex = ViewBindings.findChildViewById(rootView, id);
      if (vIndex == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new ItemTabBinding((ConstraintLayout) rootView, ivTab, tvTab, vCircle, vIndex);
    }
    // Only reached through a break, so id still holds the last id tried: if ivTab and tvTab are
    // found but vCircle is not, the message names vCircle in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
