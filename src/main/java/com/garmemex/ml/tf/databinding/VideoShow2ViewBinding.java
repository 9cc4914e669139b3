/*
 * Binds a ConstraintLayout-rooted layout holding a FrameLayout, a LinearLayout, two image views,
 * two seek bars, two text views and a Lottie animation view, each exposed as a final field. The
 * inflate overloads hand the inflated view to bind, which resolves the nine children in a fixed
 * order and constructs the binding only when every one is found. The root is reachable both
 * through getRoot and through the public root field.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garmemex.ml.tf.R;

public final class VideoShow2ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layProgress;

  @NonNull
  public final LinearLayout layShowSpeedX;

  @NonNull
  public final AppCompatImageView mCoverImageView;

  @NonNull
  public final AppCompatImageView mPlayImageView;

  @NonNull
  public final AppCompatSeekBar mProgressBar;

  @NonNull
  public final AppCompatSeekBar mProgressBarTouch;

  @NonNull
  public final AppCompatTextView mProgressTextView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvShowSpeedX;

  /**
   * Private, so every instance comes from bind and holds only non-null views.
   */
  private VideoShow2ViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layProgress, @NonNull LinearLayout layShowSpeedX,
      @NonNull AppCompatImageView mCoverImageView, @NonNull AppCompatImageView mPlayImageView,
      @NonNull AppCompatSeekBar mProgressBar, @NonNull AppCompatSeekBar mProgressBarTouch,
      @NonNull AppCompatTextView mProgressTextView, @NonNull LottieAnimationView progress,
      @NonNull ConstraintLayout root, @NonNull TextView tvShowSpeedX) {
    this.rootView = rootView;
    this.layProgress = layProgress;
    this.layShowSpeedX = layShowSpeedX;
    this.mCoverImageView = mCoverImageView;
    this.mPlayImageView = mPlayImageView;
    this.mProgressBar = mProgressBar;
    this.mProgressBarTouch = mProgressBarTouch;
    this.mProgressTextView = mProgressTextView;
    this.progress = progress;
    this.root = root;
    this.tvShowSpeedX = tvShowSpeedX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShow2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShow2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only borrows parent's layout
    // params; the addView below attaches and throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.video_show2_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShow2ViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the first one not found.
    int id;
    // Each success nests the next lookup, so control falls out of this block only after a null
    // result; e.g. with every view through mProgressTextView present but progress absent, id stays
    // R.id.progress and the message names it.
    missingId: {
      id = R.id.layProgress;
      FrameLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress != null) {
        id = R.id.layShowSpeedX;
        LinearLayout layShowSpeedX = ViewBindings.findChildViewById(rootView, id);
        if (layShowSpeedX != null) {
          id = R.id.mCoverImageView;
          AppCompatImageView mCoverImageView = ViewBindings.findChildViewById(rootView, id);
          if (mCoverImageView != null) {
            id = R.id.mPlayImageView;
            AppCompatImageView mPlayImageView = ViewBindings.findChildViewById(rootView, id);
            if (mPlayImageView != null) {
              id = R.id.mProgressBar;
              AppCompatSeekBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
              if (mProgressBar != null) {
                id = R.id.mProgressBarTouch;
                AppCompatSeekBar mProgressBarTouch = ViewBindings.findChildViewById(rootView, id);
                if (mProgressBarTouch != null) {
                  id = R.id.mProgressTextView;
                  AppCompatTextView mProgressTextView = ViewBindings.findChildViewById(rootView, id);
                  if (mProgressTextView != null) {
                    id = R.id.progress;
                    LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                      // The root is cast rather than looked up, since findChildViewById searches
                      // only below rootView; a root of another type throws ClassCastException
                      // here, before tvShowSpeedX is checked.
                      ConstraintLayout root = (ConstraintLayout) rootView;

                      // tvShowSpeedX is the last lookup, so it is reported missing only when all
                      // eight earlier views were found.
                      id = R.id.tvShowSpeedX;
                      TextView tvShowSpeedX = ViewBindings.findChildViewById(rootView, id);
                      if (tvShowSpeedX != null) {
                        return new VideoShow2ViewBinding((ConstraintLayout) rootView, layProgress,
                            layShowSpeedX, mCoverImageView, mPlayImageView, mProgressBar,
                            mProgressBarTouch, mProgressTextView, progress, root, tvShowSpeedX);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Resources.getResourceName converts the numeric id to its package:id/entry name so the
    // exception identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
