/*
 * Binds the dialog_share_qr layout, whose root is a LinearLayout, to its two required children.
 * inflate delegates to bind, which either returns a complete binding or throws naming the missing
 * ID.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DialogShareQrBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final CommonTextView tvShareSaveQr;

  private DialogShareQrBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTest,
      @NonNull CommonTextView tvShareSaveQr) {
    this.rootView = rootView;
    this.ivTest = ivTest;
    this.tvShareSaveQr = tvShareSaveQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the view is attached here by addView,
   * not by the inflater.
   */
  @NonNull
  public static DialogShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQrBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: ivTest first, then tvShareSaveQr, so with both missing the message names
    // ivTest.
    missingId: {
      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tvShareSaveQr;
      CommonTextView tvShareSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSaveQr == null) {
        break missingId;
      }

      return new DialogShareQrBinding((LinearLayout) rootView, ivTest, tvShareSaveQr);
    }
    // Reached only when a check breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
