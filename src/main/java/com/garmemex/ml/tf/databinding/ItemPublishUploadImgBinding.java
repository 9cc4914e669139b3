/*
 * Binds the item_publish_upload_img layout: a RelativeLayout root holding an ivUploadImg image and
 * an ivUploadImgDel image. The root is exposed both through getRoot and through the public root
 * field. The inflate overloads create the tree and pass it to bind, which must find both images
 * before building the holder.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemPublishUploadImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivUploadImg;

  @NonNull
  public final AppCompatImageView ivUploadImgDel;

  /**
   * Set in bind from the same rootView object that getRoot returns, so both refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemPublishUploadImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivUploadImg, @NonNull AppCompatImageView ivUploadImgDel,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.ivUploadImg = ivUploadImg;
    this.ivUploadImgDel = ivUploadImgDel;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and addView attaches the root when
    // requested. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_publish_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishUploadImgBinding bind(@NonNull View rootView) {
    int id;
    // ivUploadImg is searched before ivUploadImgDel, and id always holds the ID of the latest
    // search. If ivUploadImg is found but ivUploadImgDel is not, the break leaves id at
    // R.id.ivUploadImgDel for the message.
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

      // The root has no separate lookup. It is the passed-in view cast to RelativeLayout, and the
      // cast throws ClassCastException for any other root type.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemPublishUploadImgBinding((RelativeLayout) rootView, ivUploadImg, ivUploadImgDel,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
