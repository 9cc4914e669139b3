/*
 * Binds a layout rooted at an LCardView and exposes six text views: a title, three content lines,
 * and left and right actions. Building goes from inflate to bind to the private constructor. bind
 * resolves each id under the root and stops at the first absent one, throwing instead of
 * returning. An instance therefore always carries all six references, each a descendant of the
 * stored root.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

import www.linwg.org.lib.LCardView;

/**
 * The fields are public and final, so callers read the views directly but cannot swap them after
 * binding.
 */
public final class DialogCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView tvDialogContent1;

  @NonNull
  public final TextView tvDialogContent2;

  @NonNull
  public final TextView tvDialogContent3;

  @NonNull
  public final TextView tvDialogLeft;

  @NonNull
  public final CommonTextView tvDialogRight;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogCommonConfirmBinding(@NonNull LCardView rootView,
      @NonNull TextView tvDialogContent1, @NonNull TextView tvDialogContent2,
      @NonNull TextView tvDialogContent3, @NonNull TextView tvDialogLeft,
      @NonNull CommonTextView tvDialogRight, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogContent1 = tvDialogContent1;
    this.tvDialogContent2 = tvDialogContent2;
    this.tvDialogContent3 = tvDialogContent3;
    this.tvDialogLeft = tvDialogLeft;
    this.tvDialogRight = tvDialogRight;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this overload never attaches and never needs a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup leave with one break, while id keeps the last value
    // assigned. For example, with tvDialogContent1 and tvDialogContent2 present but
    // tvDialogContent3 absent, the message names tvDialogContent3's resource.
    missingId: {
      id = R.id.tvDialogContent1;
      TextView tvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent1 == null) {
        break missingId;
      }

      id = R.id.tvDialogContent2;
      TextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tvDialogContent3;
      TextView tvDialogContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent3 == null) {
        break missingId;
      }

      id = R.id.tvDialogLeft;
      TextView tvDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeft == null) {
        break missingId;
      }

      id = R.id.tvDialogRight;
      // The assignment casts the found view to CommonTextView. If the layout holds another view
      // class under this id, the assignment throws ClassCastException rather than breaking to the
      // NullPointerException path.
      CommonTextView tvDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRight == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCommonConfirmBinding((LCardView) rootView, tvDialogContent1,
          tvDialogContent2, tvDialogContent3, tvDialogLeft, tvDialogRight, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
