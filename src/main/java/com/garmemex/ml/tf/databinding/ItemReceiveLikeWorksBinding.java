/*
 * Holds direct references to the views of the item_receive_like_works layout: a ConstraintLayout
 * root with two image views, two relative layouts and five text views. Both inflate overloads
 * create the root view and then pass it to bind, and callers can also call bind directly on a view
 * that is already inflated. bind looks up the nine child views by id. It builds an instance only
 * when all nine are found and throws otherwise, so no field of a built instance is null. The
 * fields are final and are set once in the private constructor.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemReceiveLikeWorksBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and reachable only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUploadImg;

  @NonNull
  public final AppCompatImageView ivUploadViewCountType;

  @NonNull
  public final RelativeLayout layFocusAllLiker;

  @NonNull
  public final RelativeLayout layWorks;

  @NonNull
  public final AppCompatTextView tvUploadViewCount;

  @NonNull
  public final AppCompatTextView tvUserGetLikeCount;

  @NonNull
  public final AppCompatTextView tvUserGetLikeCountNew;

  @NonNull
  public final TextView tvUserGetLikeCountTitle;

  @NonNull
  public final AppCompatTextView tvWorksContent;

  private ItemReceiveLikeWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUploadImg, @NonNull AppCompatImageView ivUploadViewCountType,
      @NonNull RelativeLayout layFocusAllLiker, @NonNull RelativeLayout layWorks,
      @NonNull AppCompatTextView tvUploadViewCount, @NonNull AppCompatTextView tvUserGetLikeCount,
      @NonNull AppCompatTextView tvUserGetLikeCountNew,
      @NonNull TextView tvUserGetLikeCountTitle, @NonNull AppCompatTextView tvWorksContent) {
    this.rootView = rootView;
    this.ivUploadImg = ivUploadImg;
    this.ivUploadViewCountType = ivUploadViewCountType;
    this.layFocusAllLiker = layFocusAllLiker;
    this.layWorks = layWorks;
    this.tvUploadViewCount = tvUploadViewCount;
    this.tvUserGetLikeCount = tvUserGetLikeCount;
    this.tvUserGetLikeCountNew = tvUserGetLikeCountNew;
    this.tvUserGetLikeCountTitle = tvUserGetLikeCountTitle;
    this.tvWorksContent = tvWorksContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container and the view is returned detached.
   */
  @NonNull
  public static ItemReceiveLikeWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveLikeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent rather
    // than the layout root, and bind needs the root itself; the parent is still passed so the root
    // gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.item_receive_like_works, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemReceiveLikeWorksBinding.bind(root);
  }

  @NonNull
  public static ItemReceiveLikeWorksBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, and each id is assigned before its lookup, so after
    // a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivUploadImg;
      // findChildViewById searches rootView's descendants and not rootView itself, so the root can
      // never satisfy one of these lookups.
      AppCompatImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.ivUploadViewCountType;
      AppCompatImageView ivUploadViewCountType = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadViewCountType == null) {
        break missingId;
      }

      id = R.id.layFocusAllLiker;
      RelativeLayout layFocusAllLiker = ViewBindings.findChildViewById(rootView, id);
      if (layFocusAllLiker == null) {
        break missingId;
      }

      id = R.id.layWorks;
      RelativeLayout layWorks = ViewBindings.findChildViewById(rootView, id);
      if (layWorks == null) {
        break missingId;
      }

      id = R.id.tvUploadViewCount;
      AppCompatTextView tvUploadViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadViewCount == null) {
        break missingId;
      }

      id = R.id.tvUserGetLikeCount;
      AppCompatTextView tvUserGetLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserGetLikeCountNew;
      AppCompatTextView tvUserGetLikeCountNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetLikeCountNew == null) {
        break missingId;
      }

      id = R.id.tvUserGetLikeCountTitle;
      TextView tvUserGetLikeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetLikeCountTitle == null) {
        break missingId;
      }

      id = R.id.tvWorksContent;
      AppCompatTextView tvWorksContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksContent == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the order of arguments must match the
      // constructor's parameter list.
      return new ItemReceiveLikeWorksBinding((ConstraintLayout) rootView, ivUploadImg,
          ivUploadViewCountType, layFocusAllLiker, layWorks, tvUploadViewCount, tvUserGetLikeCount,
          tvUserGetLikeCountNew, tvUserGetLikeCountTitle, tvWorksContent);
    }
    // Converts the numeric id into its full resource name, for example
    // com.garmemex.ml.tf:id/layWorks, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
