/*
 * Gives typed access to an EditText, a TextView and a CommonTextView inside a LinearLayout root.
 * Inflation flows into bind, which searches the root's descendants for each id in turn and builds
 * the binding once all three resolve. An absent view raises a NullPointerException carrying the
 * id's resource name instead of returning a partial binding.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DialogInputWalletAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etWalletAddress;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final CommonTextView tvSubmit;

  /**
   * bind is the only caller, and it passes only non-null views it has found.
   */
  private DialogInputWalletAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWalletAddress, @NonNull TextView tvPaste,
      @NonNull CommonTextView tvSubmit) {
    this.rootView = rootView;
    this.etWalletAddress = etWalletAddress;
    this.tvPaste = tvPaste;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWalletAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputWalletAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_wallet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWalletAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null on a miss rather than throwing, which is why each step
      // checks for null.
      id = R.id.etWalletAddress;
      EditText etWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWalletAddress == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      CommonTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Any root type other than LinearLayout throws ClassCastException at this cast.
      return new DialogInputWalletAddressBinding((LinearLayout) rootView, etWalletAddress, tvPaste,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
