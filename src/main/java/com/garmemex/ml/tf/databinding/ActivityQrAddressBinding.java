/*
 * Binds the QR-address layout, rooted at a LinearLayout, to an image view and four text views.
 * inflate produces the tree and always ends in bind. bind resolves the five children by id, stops
 * at the first one that is absent, and otherwise builds the holder through the private
 * constructor. getRoot returns the same root that bind received.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ActivityQrAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivQrCode;

  public final TextView tvCopyAddress;

  public final TextView tvQrAddress;

  public final TextView tvQrAddressShort;

  public final TextView tvTelegramContact;

  private ActivityQrAddressBinding(final LinearLayout rootView,
      final AppCompatImageView ivQrCode, final TextView tvCopyAddress,
      final TextView tvQrAddress, final TextView tvQrAddressShort,
      final TextView tvTelegramContact) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvCopyAddress = tvCopyAddress;
    this.tvQrAddress = tvQrAddress;
    this.tvQrAddressShort = tvQrAddressShort;
    this.tvTelegramContact = tvTelegramContact;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, so the root's layout_ attributes
   * have no parent to produce layout params.
   */
  public static ActivityQrAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; addView does it afterwards only when asked, and throws
   * NullPointerException if parent is null.
   */
  public static ActivityQrAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById checks the children of rootView and their descendants, not rootView itself.
   * Lookups run in field order, so the reported id is the earliest missing one: if tvQrAddress and
   * tvQrAddressShort are both absent, the message names tvQrAddress.
   */
  public static ActivityQrAddressBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvCopyAddress;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tvQrAddress;
      TextView tvQrAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvQrAddress == null) {
        break missingId;
      }

      id = R.id.tvQrAddressShort;
      TextView tvQrAddressShort = ViewBindings.findChildViewById(rootView, id);
      if (tvQrAddressShort == null) {
        break missingId;
      }

      id = R.id.tvTelegramContact;
      TextView tvTelegramContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramContact == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityQrAddressBinding((LinearLayout) rootView, ivQrCode, tvCopyAddress,
          tvQrAddress, tvQrAddressShort, tvTelegramContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full "package:type/entry" form, for example
    // "<package>:id/ivQrCode" when the image view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
