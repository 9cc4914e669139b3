/*
 * Binds a layout whose LinearLayout root holds two buttons, btnPay and btnTopUp. inflate produces
 * the view tree and delegates to bind, which finds both buttons and then builds an instance whose
 * fields stay fixed for its lifetime.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class DialogChargePayWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnTopUp;

  private DialogChargePayWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnTopUp) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnTopUp = btnTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargePayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargePayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_pay_work, parent, false);
    // LayoutInflater.inflate with attach true would return the parent, not the inflated layout.
    // Attaching here instead keeps root as the layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargePayWorkBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields null
    // when nothing matches.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnTopUp;
      Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      return new DialogChargePayWorkBinding((LinearLayout) rootView, btnPay, btnTopUp);
    }
    // This is reached only through a break. getResourceName turns the failing id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
