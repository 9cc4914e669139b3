/*
 * Binds the dialog_progress layout, rooted in an LCardView. The inflate overloads create the tree
 * and delegate to bind. bind requires all five child IDs to be present and otherwise throws with
 * the first missing ID's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

import www.linwg.org.lib.LCardView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  /**
   * A child found under the root by R.id.root, not the binding's root; getRoot returns the
   * LCardView in rootView instead.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Also a child found by ID, checked right after root in bind.
   */
  @NonNull
  public final RelativeLayout rootTwo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final AppCompatImageView vProgress;

  private DialogProgressBinding(@NonNull LCardView rootView, @NonNull LinearLayout root,
      @NonNull RelativeLayout rootTwo, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressTitle, @NonNull AppCompatImageView vProgress) {
    this.rootView = rootView;
    this.root = root;
    this.rootTwo = rootTwo;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then attaches to parent only when attachToParent is true. A non-null
   * parent still shapes the root's layout parameters either way.
   */
  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree too, such as one inflated elsewhere. The argument must be an
   * LCardView because of the cast at the end.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the constructor call to the error path, carrying the ID that
    // was just searched.
    missingId: {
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

      id = R.id.vProgress;
      AppCompatImageView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new DialogProgressBinding((LCardView) rootView, root, rootTwo, tvProgress,
          tvProgressTitle, vProgress);
    }
    // Only reached through a break, so id names the first child, in lookup order, that
    // findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
