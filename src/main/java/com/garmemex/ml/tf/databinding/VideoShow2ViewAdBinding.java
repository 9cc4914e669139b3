/*
 * Binds a ConstraintLayout-rooted layout with one required child, a Lottie animation view. The
 * inflate overloads hand the inflated view to bind, which checks for that child before
 * constructing the binding, so progress is never null in an instance; root and getRoot return the
 * same ConstraintLayout.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garmemex.ml.tf.R;

public final class VideoShow2ViewAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ConstraintLayout root;

  private VideoShow2ViewAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progress, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.progress = progress;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShow2ViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShow2ViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only takes layout params from parent; addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_show2_view_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShow2ViewAdBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      // Breaking out leaves id at R.id.progress, which the exception below names.
      if (progress == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root itself comes from
      // a cast, not a lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new VideoShow2ViewAdBinding((ConstraintLayout) rootView, progress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
