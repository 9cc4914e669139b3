/*
 * Binds the activity_fragment layout, whose root is a single FrameLayout and whose only exposed
 * view is that root. bind performs no ID lookups, so it cannot fail for a missing child, only for
 * a null root or a root that is not a FrameLayout.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmemex.ml.tf.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layFragment;

  private ActivityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layFragment) {
    this.rootView = rootView;
    this.layFragment = layFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time; without this check a null root would
    // pass through the casts and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as layFragment, so getRoot and layFragment return the same object.
    FrameLayout layFragment = (FrameLayout) rootView;

    return new ActivityFragmentBinding((FrameLayout) rootView, layFragment);
  }
}
