/*
 * Binds the drawer_right_profile layout, a ConstraintLayout root with five required children, to
 * typed fields. inflate creates the views and passes the root to bind, which finds each child by
 * id in a fixed order. bind also serves FragmentMineBinding, which calls it on an included view
 * instead of inflating this layout itself.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DrawerRightProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; separate from clWallet, which is a child found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final CommonTextView tvLogout;

  @NonNull
  public final TextView tvWallet;

  private DrawerRightProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWallet, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivWallet, @NonNull CommonTextView tvLogout, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.clWallet = clWallet;
    this.ivRightArrow = ivRightArrow;
    this.ivWallet = ivWallet;
    this.tvLogout = tvLogout;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerRightProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerRightProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_right_profile, parent, false);
    // parent must be non-null when attachToParent is true, since the inflated root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerRightProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_wallet, iv_right_arrow, iv_wallet, tv_logout, tv_wallet; the first null stops
    // the search, and its id is the one reported below.
    missingId: {
      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      CommonTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout. This also applies when
      // FragmentMineBinding hands in its navigation_content view, so that included view's root
      // must have this type.
      return new DrawerRightProfileBinding((ConstraintLayout) rootView, clWallet, ivRightArrow,
          ivWallet, tvLogout, tvWallet);
    }
    // A missing view surfaces as a NullPointerException whose message carries the resource name of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
