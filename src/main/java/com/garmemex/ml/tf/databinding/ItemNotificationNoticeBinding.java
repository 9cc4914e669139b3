/*
 * Gives typed access to the two text views of the item_notification_notice layout,
 * tvNoticeCreateAt and tvNoticeTitle, under a ConstraintLayout root. Inflation goes through an
 * inflate overload into bind, which checks both children exist before building the holder. A
 * missing child raises NullPointerException instead of producing a half-filled binding.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemNotificationNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoticeCreateAt;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  private ItemNotificationNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoticeCreateAt, @NonNull AppCompatTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.tvNoticeCreateAt = tvNoticeCreateAt;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation, and addView attaches the root when asked.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_notification_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationNoticeBinding bind(@NonNull View rootView) {
    int id;
    // If tvNoticeCreateAt is missing, the block exits with id set to its ID, and tvNoticeTitle is
    // never looked up. If only tvNoticeTitle is missing, id has already moved to that ID, so the
    // message names the right view.
    missingId: {
      id = R.id.tvNoticeCreateAt;
      AppCompatTextView tvNoticeCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCreateAt == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      return new ItemNotificationNoticeBinding((ConstraintLayout) rootView, tvNoticeCreateAt,
          tvNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
