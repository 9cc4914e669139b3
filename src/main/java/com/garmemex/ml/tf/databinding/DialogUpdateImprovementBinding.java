/*
 * Holds typed references to the views of the dialog_update_improvement layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order and hands them all to the private constructor. If any
 * child is absent, bind throws a NullPointerException naming the first id it failed to find, so an
 * instance exists only when every field holds a view.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DialogUpdateImprovementBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llProgressContainer;

  @NonNull
  public final RelativeLayout rootTwo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final CommonTextView tvUpdateBtn;

  @NonNull
  public final AppCompatTextView tvUpdateContent;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final AppCompatImageView vProgress;

  @NonNull
  public final ProgressBar vProgressBar;

  private DialogUpdateImprovementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llProgressContainer,
      @NonNull RelativeLayout rootTwo, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressTitle, @NonNull CommonTextView tvUpdateBtn,
      @NonNull AppCompatTextView tvUpdateContent, @NonNull AppCompatTextView tvUpdateVersion,
      @NonNull AppCompatImageView vProgress, @NonNull ProgressBar vProgressBar) {
    // Only bind calls this constructor, after checking every argument for null, so the @NonNull
    // annotations on the fields hold for each instance.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llProgressContainer = llProgressContainer;
    this.rootTwo = rootTwo;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvUpdateBtn = tvUpdateBtn;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateVersion = tvUpdateVersion;
    this.vProgress = vProgress;
    this.vProgressBar = vProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can give the root layout params that suit it.
    // Attaching is done separately below, so inflate returns the layout's own root rather than the
    // parent, and bind receives the LinearLayout.
    View root = inflater.inflate(R.layout.dialog_update_improvement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent makes this call throw
      // before any binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateImprovementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block to the error path. id is set before every
    // lookup, so it names the first missing view in this order. ViewBindings.findChildViewById
    // searches below the root, not the root itself.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llProgressContainer;
      LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProgressContainer == null) {
        break missingId;
      }

      id = R.id.rootTwo;
      RelativeLayout rootTwo = ViewBindings.findChildViewById(rootView, id);
      if (rootTwo == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateBtn;
      CommonTextView tvUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBtn == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      AppCompatTextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateVersion;
      AppCompatTextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.vProgress;
      AppCompatImageView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vProgressBar;
      ProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding a view of any other type
      // that contains all these ids fails here with a ClassCastException.
      return new DialogUpdateImprovementBinding((LinearLayout) rootView, ivClose,
          llProgressContainer, rootTwo, tvProgress, tvProgressTitle, tvUpdateBtn, tvUpdateContent,
          tvUpdateVersion, vProgress, vProgressBar);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
