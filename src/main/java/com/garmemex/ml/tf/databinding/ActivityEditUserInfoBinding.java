/*
 * Holds typed references to the views of the activity_edit_user_info layout: a RelativeLayout
 * root, a CommonEditView, two AppCompatImageViews, a LinearLayoutCompat, a RecyclerView and a
 * CommonTextView. Callers either inflate the layout, which always ends in bind, or pass an already
 * inflated view straight to bind. bind looks up the six children by ID in a fixed order and builds
 * the instance only when all of them are found, so every public field is non-null on any instance
 * that exists.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonEditView;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonEditView etNickName;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivUserAvatarDel;

  @NonNull
  public final LinearLayoutCompat rootTwo;

  @NonNull
  public final RecyclerView rvUserAvatar;

  @NonNull
  public final CommonTextView tvConfirm;

  private ActivityEditUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEditView etNickName, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull AppCompatImageView ivUserAvatarDel, @NonNull LinearLayoutCompat rootTwo,
      @NonNull RecyclerView rvUserAvatar, @NonNull CommonTextView tvConfirm) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarDel = ivUserAvatarDel;
    this.rootTwo = rootTwo;
    this.rvUserAvatar = rvUserAvatar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build the root's layout params; attaching
    // is done by hand below. parent may be null only while attachToParent is false, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so an inflated layout missing a required child
    // fails here, not later on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.etNickName;
      // findChildViewById returns null when no view under rootView has this ID, which leads to the
      // break.
      CommonEditView etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarDel;
      AppCompatImageView ivUserAvatarDel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarDel == null) {
        break missingId;
      }

      id = R.id.rootTwo;
      LinearLayoutCompat rootTwo = ViewBindings.findChildViewById(rootView, id);
      if (rootTwo == null) {
        break missingId;
      }

      id = R.id.rvUserAvatar;
      RecyclerView rvUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CommonTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed; a root that is not a RelativeLayout then
      // throws ClassCastException instead of the missing-view error.
      return new ActivityEditUserInfoBinding((RelativeLayout) rootView, etNickName, ivUserAvatar,
          ivUserAvatarDel, rootTwo, rvUserAvatar, tvConfirm);
    }
    // Reached only through a break, never after the return; getResourceName turns the numeric ID
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
