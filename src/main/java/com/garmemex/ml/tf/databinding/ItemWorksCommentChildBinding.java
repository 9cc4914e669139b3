/*
 * Gives typed access to the views of the item_works_comment_child layout. It uses the same
 * thirteen fields and the same lookup order as ItemWorksCommentBinding; only the layout it
 * inflates differs. inflate builds the tree and hands its root to bind. bind resolves each child
 * by id and constructs the binding only when all are present, otherwise it throws, naming the
 * first absent id. The root is cast to ConstraintLayout as the final step before construction.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemWorksCommentChildBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot as its concrete ConstraintLayout type, not as a plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null once built, because construction happens only after
   * bind has found every one of them.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivUserCommentLike;

  @NonNull
  public final AppCompatImageView ivUserWorks;

  /**
   * This field holds a nested RecyclerView inside the item; like every other field, it is required
   * to exist in the layout or bind fails.
   */
  @NonNull
  public final RecyclerView rvCommentChild;

  @NonNull
  public final TextView tvHideCommentChild;

  @NonNull
  public final CommonTextView tvReplyComment;

  @NonNull
  public final AppCompatTextView tvUserCommentContent;

  @NonNull
  public final CommonTextView tvUserCommentLike;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  @NonNull
  public final CommonTextView tvUserReplyCommentCount;

  @NonNull
  public final View vUserReplyCommentCountLeft;

  @NonNull
  public final View vUserReplyCommentCountRight;

  /**
   * The constructor is private; instances come only from bind, so each one has passed the full set
   * of lookups.
   */
  private ItemWorksCommentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMore, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull AppCompatImageView ivUserCommentLike, @NonNull AppCompatImageView ivUserWorks,
      @NonNull RecyclerView rvCommentChild, @NonNull TextView tvHideCommentChild,
      @NonNull CommonTextView tvReplyComment, @NonNull AppCompatTextView tvUserCommentContent,
      @NonNull CommonTextView tvUserCommentLike, @NonNull AppCompatTextView tvUserNickName,
      @NonNull CommonTextView tvUserReplyCommentCount,
      @NonNull View vUserReplyCommentCountLeft, @NonNull View vUserReplyCommentCountRight) {
    this.rootView = rootView;
    this.groupMore = groupMore;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserCommentLike = ivUserCommentLike;
    this.ivUserWorks = ivUserWorks;
    this.rvCommentChild = rvCommentChild;
    this.tvHideCommentChild = tvHideCommentChild;
    this.tvReplyComment = tvReplyComment;
    this.tvUserCommentContent = tvUserCommentContent;
    this.tvUserCommentLike = tvUserCommentLike;
    this.tvUserNickName = tvUserNickName;
    this.tvUserReplyCommentCount = tvUserReplyCommentCount;
    this.vUserReplyCommentCountLeft = vUserReplyCommentCountLeft;
    this.vUserReplyCommentCountRight = vUserReplyCommentCountRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorksCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorksCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot lets parent supply layout params while adding the view is left to the
    // explicit check that follows.
    View root = inflater.inflate(R.layout.item_works_comment_child, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorksCommentChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom, and the first null breaks out. Example: with every view present
    // except tvReplyComment, the break occurs after six successes and id equals
    // R.id.tvReplyComment.
    missingId: {
      id = R.id.groupMore;
      // The search covers the root's descendants and yields null, not an exception, for an id not
      // in the tree.
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserCommentLike;
      AppCompatImageView ivUserCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCommentLike == null) {
        break missingId;
      }

      id = R.id.ivUserWorks;
      AppCompatImageView ivUserWorks = ViewBindings.findChildViewById(rootView, id);
      if (ivUserWorks == null) {
        break missingId;
      }

      id = R.id.rvCommentChild;
      RecyclerView rvCommentChild = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentChild == null) {
        break missingId;
      }

      id = R.id.tvHideCommentChild;
      TextView tvHideCommentChild = ViewBindings.findChildViewById(rootView, id);
      if (tvHideCommentChild == null) {
        break missingId;
      }

      id = R.id.tvReplyComment;
      CommonTextView tvReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyComment == null) {
        break missingId;
      }

      id = R.id.tvUserCommentContent;
      AppCompatTextView tvUserCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommentContent == null) {
        break missingId;
      }

      id = R.id.tvUserCommentLike;
      CommonTextView tvUserCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommentLike == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tvUserReplyCommentCount;
      CommonTextView tvUserReplyCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReplyCommentCount == null) {
        break missingId;
      }

      id = R.id.vUserReplyCommentCountLeft;
      View vUserReplyCommentCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (vUserReplyCommentCountLeft == null) {
        break missingId;
      }

      id = R.id.vUserReplyCommentCountRight;
      View vUserReplyCommentCountRight = ViewBindings.findChildViewById(rootView, id);
      if (vUserReplyCommentCountRight == null) {
        break missingId;
      }

      // Every child lookup has already succeeded at this point. A root that is not a
      // ConstraintLayout still throws ClassCastException here.
      return new ItemWorksCommentChildBinding((ConstraintLayout) rootView, groupMore, ivUserAvatar,
          ivUserCommentLike, ivUserWorks, rvCommentChild, tvHideCommentChild, tvReplyComment,
          tvUserCommentContent, tvUserCommentLike, tvUserNickName, tvUserReplyCommentCount,
          vUserReplyCommentCountLeft, vUserReplyCommentCountRight);
    }
    // id still holds the value set just before the failed lookup. getResourceName converts it into
    // a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
