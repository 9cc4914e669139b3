/*
 * Binds the wallet screen's layout to eleven typed view fields held next to its LinearLayout root.
 * inflate builds the tree from R.layout.activity_wallet, optionally adds it to a parent, and
 * passes the root to bind; bind can also be called alone on an already inflated tree. bind looks
 * up views in a fixed order and either returns a fully populated binding or throws, so code
 * holding an instance can use every field without null checks.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.TabRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalletAddress;

  @NonNull
  public final FrameLayout layRootEmpty;

  @NonNull
  public final TabRecyclerView rvTab;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBuyMoney;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletAddressLabel;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Private, so an instance can only be obtained through bind, which checks each argument before
   * this call.
   */
  private ActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalletAddress, @NonNull FrameLayout layRootEmpty,
      @NonNull TabRecyclerView rvTab, @NonNull RecyclerView rvTransaction,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvBuyMoney, @NonNull TextView tvDeposit, @NonNull TextView tvWalletAddress,
      @NonNull TextView tvWalletAddressLabel, @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.ivWalletAddress = ivWalletAddress;
    this.layRootEmpty = layRootEmpty;
    this.rvTab = rvTab;
    this.rvTransaction = rvTransaction;
    this.smartRefresh = smartRefresh;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBuyMoney = tvBuyMoney;
    this.tvDeposit = tvDeposit;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletAddressLabel = tvWalletAddressLabel;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root; the container that
    // later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached the view itself it would return the parent instead of the layout's
    // root, and bind would then search and cast the wrong view; adding it separately keeps root as
    // the inflated layout.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The eleven lookups run in field order, and when several views are missing only the first one
    // reached is reported; for example, a missing rvTab hides a later missing tvDeposit.
    missingId: {
      id = R.id.ivWalletAddress;
      ImageView ivWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletAddress == null) {
        break missingId;
      }

      id = R.id.layRootEmpty;
      FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.rvTab;
      TabRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // smartRefresh is looked up separately from rvTransaction. How the two are nested in the
      // layout does not matter, because findChildViewById searches the whole subtree below the
      // root.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvBalanceLabel;
      TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tvBuyMoney;
      TextView tvBuyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMoney == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tvWalletAddressLabel;
      TextView tvWalletAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the top-level element of activity_wallet is one. A
      // different root type fails here with ClassCastException, after all lookups have succeeded.
      return new ActivityWalletBinding((LinearLayout) rootView, ivWalletAddress, layRootEmpty,
          rvTab, rvTransaction, smartRefresh, tvBalanceLabel, tvBuyMoney, tvDeposit, tvWalletAddress,
          tvWalletAddressLabel, tvWithdrawal);
    }
    // The message uses the resource name, of the form package:id/entry, so the failing id can be
    // read without resolving its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
