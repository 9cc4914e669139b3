/*
 * Binds the notice-detail layout to a holder of its root ConstraintLayout and three text views.
 * inflate builds the view tree and passes the new root to bind; callers that already have a root
 * can call bind directly. bind looks up each child by id and hands all of them to the private
 * constructor, after which the references never change.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvNoticeContent;

  public final AppCompatTextView tvNoticeCreateAt;

  public final AppCompatTextView tvNoticeTitle;

  private ActivityNoticeDetailBinding(final ConstraintLayout rootView,
      final AppCompatTextView tvNoticeContent,
      final AppCompatTextView tvNoticeCreateAt,
      final AppCompatTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeCreateAt = tvNoticeCreateAt;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params for the
   * root. Attaching is left to the explicit addView, which throws NullPointerException if parent
   * is null while attachToParent is true.
   */
  public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoticeDetailBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNoticeContent;
      AppCompatTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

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

      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, tvNoticeContent,
          tvNoticeCreateAt, tvNoticeTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; a missing title, for
    // example, gives "Missing required view with ID: <package>:id/tvNoticeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
