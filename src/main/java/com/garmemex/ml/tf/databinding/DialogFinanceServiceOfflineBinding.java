/*
 * Wraps a LinearLayout root holding a CommonTextView and a TextView as typed fields. inflate turns
 * the layout resource into views and calls bind. bind finds both children under the root and
 * returns the holder, or throws a NullPointerException naming the first absent id.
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

public final class DialogFinanceServiceOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTextView tvOpenTelegram;

  @NonNull
  public final TextView tvTelegram;

  private DialogFinanceServiceOfflineBinding(@NonNull LinearLayout rootView,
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
  public static DialogFinanceServiceOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinanceServiceOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the root's layout params come from the
    // parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_finance_service_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinanceServiceOfflineBinding bind(@NonNull View rootView) {
    int id;
    // tvOpenTelegram is checked first and tvTelegram second; if both are absent, the message names
    // only tvOpenTelegram.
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

      return new DialogFinanceServiceOfflineBinding((LinearLayout) rootView, tvOpenTelegram,
          tvTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
