/*
 * Gives typed access to the views of the item_tab_bottom layout: a small and a large tab image, a
 * LottieAnimationView used for loading, the tab label and a circle text view. The single-argument
 * inflate delegates to the three-argument one, which inflates, optionally attaches and then hands
 * the root to bind. bind resolves the five children in declaration order and creates the binding
 * only when every one of them is found. Otherwise the first missing id is reported by name.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemTabBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTab;

  @NonNull
  public final AppCompatImageView ivTabBig;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final CommonTextView tvTab;

  @NonNull
  public final AppCompatTextView vCircle;

  private ItemTabBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTab, @NonNull AppCompatImageView ivTabBig,
      @NonNull LottieAnimationView lavLoading, @NonNull CommonTextView tvTab,
      @NonNull AppCompatTextView vCircle) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.ivTabBig = ivTabBig;
    this.lavLoading = lavLoading;
    this.tvTab = tvTab;
    this.vCircle = vCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the inflated
    // root and never the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_tab_bottom, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, so the
      // two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivTab;
      // findChildViewById is generic, so the found view is cast to the declared type when it is
      // assigned; a view with this id but a different class throws ClassCastException instead of
      // breaking out.
      AppCompatImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.ivTabBig;
      AppCompatImageView ivTabBig = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBig == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.tvTab;
      CommonTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.vCircle;
      AppCompatTextView vCircle = ViewBindings.findChildViewById(rootView, id);
      if (vCircle == null) {
        break missingId;
      }

      // Every lookup succeeded, and rootView must be a ConstraintLayout for this cast to pass.
      return new ItemTabBottomBinding((ConstraintLayout) rootView, ivTab, ivTabBig, lavLoading,
          tvTab, vCircle);
    }
    // id holds whichever lookup failed first: with ivTab present and ivTabBig absent, the message
    // names ivTabBig and none of the later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
