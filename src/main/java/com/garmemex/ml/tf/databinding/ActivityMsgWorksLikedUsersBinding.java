/*
 * Holds typed references to the views of the activity_msg_works_liked_users layout, whose root is
 * a SmartRefreshLayout holding image, text, layout and RecyclerView children. inflate builds the
 * tree and passes it to bind, which resolves nine children by ID in a fixed order and reuses the
 * root itself for smartRefresh. An instance exists only when all nine lookups succeed, so every
 * public field is non-null. Otherwise bind throws a NullPointerException that names the first
 * absent ID.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgWorksLikedUsersBinding implements ViewBinding {
  /**
   * Same object as smartRefresh, since bind passes the root for both; refresh calls through either
   * reference act on one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ConstraintLayout layRootEmpty;

  @NonNull
  public final RelativeLayout layWorks;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Not looked up by ID but taken from the root, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonTextView tvFocusAllLiker;

  @NonNull
  public final AppCompatTextView tvUserGetLikeCount;

  @NonNull
  public final TextView tvUserGetLikeCountTitle;

  @NonNull
  public final AppCompatTextView tvWorksContent;

  private ActivityMsgWorksLikedUsersBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout layContent,
      @NonNull ConstraintLayout layRootEmpty, @NonNull RelativeLayout layWorks,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CommonTextView tvFocusAllLiker, @NonNull AppCompatTextView tvUserGetLikeCount,
      @NonNull TextView tvUserGetLikeCountTitle, @NonNull AppCompatTextView tvWorksContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layContent = layContent;
    this.layRootEmpty = layRootEmpty;
    this.layWorks = layWorks;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvFocusAllLiker = tvFocusAllLiker;
    this.tvUserGetLikeCount = tvUserGetLikeCount;
    this.tvUserGetLikeCountTitle = tvUserGetLikeCountTitle;
    this.tvWorksContent = tvWorksContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgWorksLikedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgWorksLikedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, when given, only supplies layout params.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_msg_works_liked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgWorksLikedUsersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ivClose;
      // Lookups run in field order, so when several children are absent the error names the
      // earliest one, starting with ivClose.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layRootEmpty;
      ConstraintLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.layWorks;
      RelativeLayout layWorks = ViewBindings.findChildViewById(rootView, id);
      if (layWorks == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root doubles as smartRefresh; this cast throws ClassCastException for any other root
      // type before the remaining lookups run.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tvFocusAllLiker;
      // Lookups resume after the root cast, so a wrong root type surfaces as a ClassCastException
      // even when a later child is also missing.
      CommonTextView tvFocusAllLiker = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusAllLiker == null) {
        break missingId;
      }

      id = R.id.tvUserGetLikeCount;
      AppCompatTextView tvUserGetLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetLikeCount == null) {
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

      // The root is cast a second time for the rootView argument; both arguments refer to the same
      // SmartRefreshLayout.
      return new ActivityMsgWorksLikedUsersBinding((SmartRefreshLayout) rootView, ivClose,
          layContent, layRootEmpty, layWorks, rvList, smartRefresh, tvFocusAllLiker,
          tvUserGetLikeCount, tvUserGetLikeCountTitle, tvWorksContent);
    }
    // Only a break reaches this line, so id holds the last ID assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
