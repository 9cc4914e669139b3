/*
 * Holds typed references to the views of the splash layout. Callers get an instance from inflate,
 * which creates the tree from R.layout.activity_splash and hands its root to bind, or they call
 * bind on a tree they already have. bind resolves seven child views by id, and the private
 * constructor stores them with the root, so every field is non-null for the life of the binding. A
 * missing view ends bind with a NullPointerException naming its id, and no partial binding is
 * returned.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.AdPlayer;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdPlayer adPlayer;

  @NonNull
  public final Banner bannerImg;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final BLTextView splashJoin;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvSplashAppVersion;

  @NonNull
  public final AppCompatTextView tvSplashTips;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull AdPlayer adPlayer,
      @NonNull Banner bannerImg, @NonNull ConstraintLayout layContent,
      @NonNull BLTextView splashJoin, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvSplashAppVersion, @NonNull AppCompatTextView tvSplashTips) {
    this.rootView = rootView;
    this.adPlayer = adPlayer;
    this.bannerImg = bannerImg;
    this.layContent = layContent;
    this.splashJoin = splashJoin;
    this.tvSkip = tvSkip;
    this.tvSplashAppVersion = tvSplashAppVersion;
    this.tvSplashTips = tvSplashTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type;
    // attaching is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Each lookup writes its id into id before searching, so after a break that variable names the
    // first missing view. For example, if adPlayer is found and banner_img is absent, the message
    // names banner_img and the later ids are never checked.
    missingId: {
      id = R.id.adPlayer;
      AdPlayer adPlayer = ViewBindings.findChildViewById(rootView, id);
      if (adPlayer == null) {
        break missingId;
      }

      id = R.id.banner_img;
      Banner bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.splash_join;
      BLTextView splashJoin = ViewBindings.findChildViewById(rootView, id);
      if (splashJoin == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSplashAppVersion;
      AppCompatTextView tvSplashAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSplashTips;
      AppCompatTextView tvSplashTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adPlayer, bannerImg, layContent,
          splashJoin, tvSkip, tvSplashAppVersion, tvSplashTips);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
