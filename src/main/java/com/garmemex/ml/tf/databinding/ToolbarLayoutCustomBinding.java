/*
 * Binds a RelativeLayout-rooted layout and exposes its nine required children as final fields: two
 * FrameLayouts, a nested RelativeLayout, two image views, two CommonTextViews, an
 * AppCompatTextView and a plain View. Both inflate overloads pass the inflated view to bind, and
 * callers holding an already inflated view call bind directly. bind resolves the children in a
 * fixed order and builds the binding only when all are found, so every field of an instance is
 * non-null.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ToolbarLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layLeft;

  @NonNull
  public final FrameLayout layRight;

  @NonNull
  public final RelativeLayout toolBarLayCenter;

  @NonNull
  public final AppCompatImageView toolBarLeftImg;

  @NonNull
  public final AppCompatImageView toolBarRightImg;

  @NonNull
  public final CommonTextView toolbarLeftTv;

  @NonNull
  public final CommonTextView toolbarRightTv;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final View vUnderline;

  /**
   * Private, so every instance comes from bind, which has already checked each view.
   */
  private ToolbarLayoutCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layLeft, @NonNull FrameLayout layRight,
      @NonNull RelativeLayout toolBarLayCenter, @NonNull AppCompatImageView toolBarLeftImg,
      @NonNull AppCompatImageView toolBarRightImg, @NonNull CommonTextView toolbarLeftTv,
      @NonNull CommonTextView toolbarRightTv, @NonNull AppCompatTextView toolbarTitle,
      @NonNull View vUnderline) {
    this.rootView = rootView;
    this.layLeft = layLeft;
    this.layRight = layRight;
    this.toolBarLayCenter = toolBarLayCenter;
    this.toolBarLeftImg = toolBarLeftImg;
    this.toolBarRightImg = toolBarRightImg;
    this.toolbarLeftTv = toolbarLeftTv;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitle = toolbarTitle;
    this.vUnderline = vUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the addView below attaches it, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.toolbar_layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutCustomBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the first one not found.
    int id;
    // Each success nests the next lookup and no branch returns on failure, so control leaves this
    // block only after a lookup returns null; e.g. with layLeft and layRight found but
    // toolBarLayCenter absent, id stays R.id.toolBarLayCenter.
    missingId: {
      id = R.id.layLeft;
      FrameLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft != null) {
        id = R.id.layRight;
        FrameLayout layRight = ViewBindings.findChildViewById(rootView, id);
        if (layRight != null) {
          id = R.id.toolBarLayCenter;
          RelativeLayout toolBarLayCenter = ViewBindings.findChildViewById(rootView, id);
          if (toolBarLayCenter != null) {
            id = R.id.toolBarLeftImg;
            AppCompatImageView toolBarLeftImg = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLeftImg != null) {
              id = R.id.toolBarRightImg;
              AppCompatImageView toolBarRightImg = ViewBindings.findChildViewById(rootView, id);
              if (toolBarRightImg != null) {
                id = R.id.toolbarLeftTv;
                CommonTextView toolbarLeftTv = ViewBindings.findChildViewById(rootView, id);
                if (toolbarLeftTv != null) {
                  id = R.id.toolbarRightTv;
                  CommonTextView toolbarRightTv = ViewBindings.findChildViewById(rootView, id);
                  if (toolbarRightTv != null) {
                    id = R.id.toolbarTitle;
                    AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarTitle != null) {
                      id = R.id.vUnderline;
                      View vUnderline = ViewBindings.findChildViewById(rootView, id);
                      if (vUnderline != null) {
                        // The cast assumes the layout root is a RelativeLayout; a root of any
                        // other type throws ClassCastException here.
                        return new ToolbarLayoutCustomBinding((RelativeLayout) rootView, layLeft,
                            layRight, toolBarLayCenter, toolBarLeftImg, toolBarRightImg, toolbarLeftTv,
                            toolbarRightTv, toolbarTitle, vUnderline);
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
    // Resources.getResourceName turns the numeric id into a package:id/entry name, so the message
    // names the missing view readably rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
