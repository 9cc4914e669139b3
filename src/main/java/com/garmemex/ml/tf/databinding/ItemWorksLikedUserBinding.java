/*
 * Gives typed access to the three required views of the item_works_liked_user layout, whose root
 * is a RelativeLayout. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in order and builds the binding only when all three exist; otherwise it throws, naming the
 * first missing one.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemWorksLikedUserBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout and returned by getRoot. bind casts to this type only after
   * all children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivUploadImg;

  @NonNull
  public final AppCompatImageView ivUploadViewCountType;

  @NonNull
  public final AppCompatTextView tvUploadViewCount;

  private ItemWorksLikedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivUploadImg, @NonNull AppCompatImageView ivUploadViewCountType,
      @NonNull AppCompatTextView tvUploadViewCount) {
    this.rootView = rootView;
    this.ivUploadImg = ivUploadImg;
    this.ivUploadViewCountType = ivUploadViewCountType;
    this.tvUploadViewCount = tvUploadViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksLikedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksLikedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_works_liked_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksLikedUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id holds the view being sought when a break occurs. For example, if ivUploadImg exists but
    // ivUploadViewCountType does not, the exception names ivUploadViewCountType and
    // tvUploadViewCount is never looked up.
    missingId: {
      id = R.id.ivUploadImg;
      AppCompatImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.ivUploadViewCountType;
      AppCompatImageView ivUploadViewCountType = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadViewCountType == null) {
        break missingId;
      }

      id = R.id.tvUploadViewCount;
      AppCompatTextView tvUploadViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadViewCount == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check. A root of another type throws
      // ClassCastException here even though every child was found.
      return new ItemWorksLikedUserBinding((RelativeLayout) rootView, ivUploadImg,
          ivUploadViewCountType, tvUploadViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
