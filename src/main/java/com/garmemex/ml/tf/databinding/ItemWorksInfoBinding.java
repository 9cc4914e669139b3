/*
 * Gives typed access to the eight required views of the item_works_info layout. inflate builds the
 * tree from that layout and bind resolves each child by id in declaration order. A binding is
 * constructed only when every child is found and the root is a ConstraintLayout. The first missing
 * child stops the lookups and raises an exception naming it.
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

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemWorksInfoBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The final view fields are assigned once by the private constructor. That constructor is only
   * reached after bind found every view, so they are non-null.
   */
  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatTextView ivWorksContent;

  /**
   * The declared types here must match the view classes in the layout. The generic lookup infers
   * its return type from the assignment, so a different class would surface as a
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView svWorksContent;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  @NonNull
  public final CommonTextView tvWorksContent;

  @NonNull
  public final CommonTextView tvWorksLike;

  @NonNull
  public final CommonTextView tvWorksShare;

  @NonNull
  public final AppCompatTextView tvWorksTime;

  private ItemWorksInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatTextView ivWorksContent,
      @NonNull AppCompatTextView svWorksContent, @NonNull AppCompatTextView tvUserNickName,
      @NonNull CommonTextView tvWorksContent, @NonNull CommonTextView tvWorksLike,
      @NonNull CommonTextView tvWorksShare, @NonNull AppCompatTextView tvWorksTime) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWorksContent = ivWorksContent;
    this.svWorksContent = svWorksContent;
    this.tvUserNickName = tvUserNickName;
    this.tvWorksContent = tvWorksContent;
    this.tvWorksLike = tvWorksLike;
    this.tvWorksShare = tvWorksShare;
    this.tvWorksTime = tvWorksTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a parent; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without adding the view
    // yet.
    View root = inflater.inflate(R.layout.item_works_info, parent, false);
    // A true attachToParent requires a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so after a break it holds the failed view's id. For
    // example, a tree lacking svWorksContent breaks on the third lookup with id equal to
    // R.id.svWorksContent.
    missingId: {
      id = R.id.ivUserAvatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivWorksContent;
      AppCompatTextView ivWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksContent == null) {
        break missingId;
      }

      id = R.id.svWorksContent;
      AppCompatTextView svWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (svWorksContent == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tvWorksContent;
      CommonTextView tvWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContent == null) {
        break missingId;
      }

      id = R.id.tvWorksLike;
      CommonTextView tvWorksLike = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksLike == null) {
        break missingId;
      }

      id = R.id.tvWorksShare;
      CommonTextView tvWorksShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksShare == null) {
        break missingId;
      }

      id = R.id.tvWorksTime;
      AppCompatTextView tvWorksTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTime == null) {
        break missingId;
      }

      return new ItemWorksInfoBinding((ConstraintLayout) rootView, ivUserAvatar, ivWorksContent,
          svWorksContent, tvUserNickName, tvWorksContent, tvWorksLike, tvWorksShare, tvWorksTime);
    }
    // This is reached only by a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
