/*
 * Binds the fragment_works_player layout, whose root is a FrameLayout, exposing nineteen required
 * child views as typed final fields. These include three app widget types, image views, text
 * views, linear and constraint layouts, and a NestedScrollView. Both inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind. bind resolves each view by id in declaration
 * order and only then calls the private constructor, so any instance holds non-null references to
 * all nineteen views. A missing id ends in a NullPointerException naming it.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.garmemex.ml.tf.app.widget.MyBanner;
import com.garmemex.ml.tf.app.widget.WorksNewPlayer;

public final class FragmentWorksPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyBanner imgPlayer;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivImgPlay;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivWorksMore;

  @NonNull
  public final AppCompatImageView ivWorksShare;

  /**
   * Typed ConstraintLayout although the root is a FrameLayout. The view carrying this id must
   * therefore be a ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layPlayerControl;

  @NonNull
  public final LinearLayout layWorksContent;

  @NonNull
  public final LinearLayout llBottomItemContainer;

  @NonNull
  public final WorksNewPlayer newPlayer;

  @NonNull
  public final NestedScrollView svWorksContent;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it, so bind accepts
   * any TextView subclass for this id.
   */
  @NonNull
  public final TextView tvWorksComment;

  @NonNull
  public final AppCompatTextView tvWorksContent;

  @NonNull
  public final AppCompatTextView tvWorksContentHide;

  @NonNull
  public final AppCompatTextView tvWorksContentShowMore;

  @NonNull
  public final AppCompatTextView tvWorksDateLocation;

  @NonNull
  public final CommonTextView tvWorksLike;

  @NonNull
  public final AppCompatTextView tvWorksLocation;

  private FragmentWorksPlayerBinding(@NonNull FrameLayout rootView, @NonNull MyBanner imgPlayer,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivImgPlay,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatImageView ivWorksMore,
      @NonNull AppCompatImageView ivWorksShare, @NonNull ConstraintLayout layPlayerControl,
      @NonNull LinearLayout layWorksContent, @NonNull LinearLayout llBottomItemContainer,
      @NonNull WorksNewPlayer newPlayer, @NonNull NestedScrollView svWorksContent,
      @NonNull AppCompatTextView tvUserNickName, @NonNull TextView tvWorksComment,
      @NonNull AppCompatTextView tvWorksContent, @NonNull AppCompatTextView tvWorksContentHide,
      @NonNull AppCompatTextView tvWorksContentShowMore,
      @NonNull AppCompatTextView tvWorksDateLocation, @NonNull CommonTextView tvWorksLike,
      @NonNull AppCompatTextView tvWorksLocation) {
    this.rootView = rootView;
    this.imgPlayer = imgPlayer;
    this.ivCover = ivCover;
    this.ivImgPlay = ivImgPlay;
    this.ivUserAvatar = ivUserAvatar;
    this.ivWorksMore = ivWorksMore;
    this.ivWorksShare = ivWorksShare;
    this.layPlayerControl = layPlayerControl;
    this.layWorksContent = layWorksContent;
    this.llBottomItemContainer = llBottomItemContainer;
    this.newPlayer = newPlayer;
    this.svWorksContent = svWorksContent;
    this.tvUserNickName = tvUserNickName;
    this.tvWorksComment = tvWorksComment;
    this.tvWorksContent = tvWorksContent;
    this.tvWorksContentHide = tvWorksContentHide;
    this.tvWorksContentShowMore = tvWorksContentShowMore;
    this.tvWorksDateLocation = tvWorksDateLocation;
    this.tvWorksLike = tvWorksLike;
    this.tvWorksLocation = tvWorksLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no container supplies layout params for
   * the root.
   */
  @NonNull
  public static FragmentWorksPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects.
    // Attaching to parent, when requested, is done by addView.
    View root = inflater.inflate(R.layout.fragment_works_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order and each sets id first, so the exception names the first missing
    // view. If only tvWorksLike is absent, seventeen lookups succeed, id becomes R.id.tvWorksLike,
    // and tvWorksLocation is never checked. A view found with the wrong class fails differently: a
    // ClassCastException at the assignment, because the generic lookup result is narrowed to the
    // local variable's type.
    missingId: {
      id = R.id.imgPlayer;
      MyBanner imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivImgPlay;
      AppCompatImageView ivImgPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivImgPlay == null) {
        break missingId;
      }

      // This id is the layout's snake_case name and differs from the field name ivUserAvatar.
      // Renaming it in the layout means editing this lookup, not the field.
      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivWorksMore;
      AppCompatImageView ivWorksMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksMore == null) {
        break missingId;
      }

      id = R.id.ivWorksShare;
      AppCompatImageView ivWorksShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksShare == null) {
        break missingId;
      }

      id = R.id.layPlayerControl;
      ConstraintLayout layPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (layPlayerControl == null) {
        break missingId;
      }

      id = R.id.layWorksContent;
      LinearLayout layWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (layWorksContent == null) {
        break missingId;
      }

      id = R.id.llBottomItemContainer;
      LinearLayout llBottomItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItemContainer == null) {
        break missingId;
      }

      id = R.id.newPlayer;
      WorksNewPlayer newPlayer = ViewBindings.findChildViewById(rootView, id);
      if (newPlayer == null) {
        break missingId;
      }

      id = R.id.svWorksContent;
      NestedScrollView svWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (svWorksContent == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tvWorksComment;
      TextView tvWorksComment = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksComment == null) {
        break missingId;
      }

      id = R.id.tvWorksContent;
      AppCompatTextView tvWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContent == null) {
        break missingId;
      }

      id = R.id.tvWorksContentHide;
      AppCompatTextView tvWorksContentHide = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContentHide == null) {
        break missingId;
      }

      id = R.id.tvWorksContentShowMore;
      AppCompatTextView tvWorksContentShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContentShowMore == null) {
        break missingId;
      }

      id = R.id.tvWorksDateLocation;
      AppCompatTextView tvWorksDateLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksDateLocation == null) {
        break missingId;
      }

      id = R.id.tvWorksLike;
      CommonTextView tvWorksLike = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksLike == null) {
        break missingId;
      }

      id = R.id.tvWorksLocation;
      AppCompatTextView tvWorksLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksLocation == null) {
        break missingId;
      }

      // The FrameLayout cast runs only here, after all nineteen views were found.
      return new FragmentWorksPlayerBinding((FrameLayout) rootView, imgPlayer, ivCover, ivImgPlay,
          ivUserAvatar, ivWorksMore, ivWorksShare, layPlayerControl, layWorksContent,
          llBottomItemContainer, newPlayer, svWorksContent, tvUserNickName, tvWorksComment,
          tvWorksContent, tvWorksContentHide, tvWorksContentShowMore, tvWorksDateLocation,
          tvWorksLike, tvWorksLocation);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // resolves the name through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
