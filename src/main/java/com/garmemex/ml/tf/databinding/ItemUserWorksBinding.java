/*
 * Binds the item_user_works layout: an uploaded image, a delete image, a status row with its text
 * and a view-count text, all under a RelativeLayout root. inflate always ends in bind, and bind
 * also accepts a root inflated elsewhere. bind resolves the children in declaration order and
 * fills the root field from the root view itself, with no lookup. The first child not found ends
 * binding with an exception naming its id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemUserWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivUploadImg;

  @NonNull
  public final AppCompatImageView ivUploadImgDel;

  @NonNull
  public final LinearLayout layWorksStatus;

  /**
   * Refers to the same view object as rootView, since bind takes it from the root rather than by
   * id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView tvUploadViewCount;

  @NonNull
  public final AppCompatTextView tvWorksStatus;

  private ItemUserWorksBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivUploadImg, @NonNull AppCompatImageView ivUploadImgDel,
      @NonNull LinearLayout layWorksStatus, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView tvUploadViewCount, @NonNull AppCompatTextView tvWorksStatus) {
    this.rootView = rootView;
    this.ivUploadImg = ivUploadImg;
    this.ivUploadImgDel = ivUploadImgDel;
    this.layWorksStatus = layWorksStatus;
    this.root = root;
    this.tvUploadViewCount = tvUploadViewCount;
    this.tvWorksStatus = tvWorksStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the item's own RelativeLayout, which bind casts,
    // and not the parent.
    View root = inflater.inflate(R.layout.item_user_works, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivUploadImg;
      AppCompatImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.ivUploadImgDel;
      AppCompatImageView ivUploadImgDel = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImgDel == null) {
        break missingId;
      }

      id = R.id.layWorksStatus;
      LinearLayout layWorksStatus = ViewBindings.findChildViewById(rootView, id);
      if (layWorksStatus == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast directly, so it can never trigger the
      // missing-view path, but a root of another type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvUploadViewCount;
      AppCompatTextView tvUploadViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadViewCount == null) {
        break missingId;
      }

      id = R.id.tvWorksStatus;
      AppCompatTextView tvWorksStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksStatus == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, so getRoot() and the root field always
      // match.
      return new ItemUserWorksBinding((RelativeLayout) rootView, ivUploadImg, ivUploadImgDel,
          layWorksStatus, root, tvUploadViewCount, tvWorksStatus);
    }
    // Because the root is never looked up, only the five child ids can appear here; e.g. a layout
    // lacking tvWorksStatus yields a message naming tvWorksStatus after the four earlier lookups
    // succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
