/*
 * Binds the dialog_update layout, rooted in a FrameLayout, to nine required children. These
 * include the same root, rootTwo, tvProgress, tvProgressTitle and vProgress IDs that
 * DialogProgressBinding looks up. Both inflate overloads end in bind, which checks the children in
 * a fixed order and throws on the first absent one, so a returned instance always has every field
 * set.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A LinearLayout child found by R.id.root. It is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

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

  /**
   * Held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final AppCompatImageView vProgress;

  /**
   * Ten references, all already checked by bind; the constructor itself does no checking.
   */
  private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout root, @NonNull RelativeLayout rootTwo,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressTitle,
      @NonNull CommonTextView tvUpdateBtn, @NonNull AppCompatTextView tvUpdateContent,
      @NonNull View vClose, @NonNull AppCompatImageView vProgress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.root = root;
    this.rootTwo = rootTwo;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvUpdateBtn = tvUpdateBtn;
    this.tvUpdateContent = tvUpdateContent;
    this.vClose = vClose;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes have no container to build LayoutParams from.
   */
  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the layout's own root as the value handed to
    // bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated some other way, provided its top view is a FrameLayout, since
   * the constructor call casts it.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The label makes each null check a jump to the error path with id already set. With
    // tvUpdateBtn missing, for instance, ivClose through tvProgressTitle pass and id ends at
    // R.id.tvUpdateBtn.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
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

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vProgress;
      AppCompatImageView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new DialogUpdateBinding((FrameLayout) rootView, ivClose, root, rootTwo, tvProgress,
          tvProgressTitle, tvUpdateBtn, tvUpdateContent, vClose, vProgress);
    }
    // Translates id into its resource name so the NullPointerException message identifies the
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
