/*
 * Binds the dialog_withdraw_telegram layout, a LinearLayout root with two required children, to
 * typed fields. inflate creates the views and defers to bind, which finds both children by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DialogWithdrawTelegramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextView tvOpenTelegram;

  @NonNull
  public final TextView tvTelegram;

  private DialogWithdrawTelegramBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTextView tvOpenTelegram, @NonNull TextView tvTelegram) {
    this.rootView = rootView;
    this.tvOpenTelegram = tvOpenTelegram;
    this.tvTelegram = tvTelegram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_telegram, parent, false);
    // The root is inflated unattached and added here by hand, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawTelegramBinding bind(@NonNull View rootView) {
    int id;
    // tvOpenTelegram is checked before tvTelegram; if both are missing, the message names
    // tvOpenTelegram.
    missingId: {
      id = R.id.tvOpenTelegram;
      CommonTextView tvOpenTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTelegram == null) {
        break missingId;
      }

      id = R.id.tvTelegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups have succeeded.
      return new DialogWithdrawTelegramBinding((LinearLayout) rootView, tvOpenTelegram, tvTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
