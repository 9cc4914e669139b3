/*
 * Holds the banner_works_player layout: a LinearLayout root and the FragmentContainerView with id
 * fragment inside it. layFragment is not looked up; it is the root cast to LinearLayout, so
 * layFragment and getRoot() return the same object. Only the fragment container can be missing,
 * and its absence makes bind throw a NullPointerException naming it.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class BannerWorksPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final LinearLayout layFragment;

  private BannerWorksPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragment, @NonNull LinearLayout layFragment) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layFragment = layFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWorksPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWorksPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's LinearLayout. Attachment, if
    // requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_works_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWorksPlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is reused through a cast
      // instead of a lookup.
      LinearLayout layFragment = (LinearLayout) rootView;

      return new BannerWorksPlayerBinding((LinearLayout) rootView, fragment, layFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
