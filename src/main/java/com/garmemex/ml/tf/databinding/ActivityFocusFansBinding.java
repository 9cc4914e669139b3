/*
 * Holds typed references to the views of the activity_focus_fans layout: a LinearLayoutCompat root
 * containing a FrameLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree
 * and hands it to bind. bind finds each child by ID and constructs the binding only when all three
 * exist, otherwise it throws naming the first absent one.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFocusFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout layRootEmpty;

  @NonNull
  public final RecyclerView rvUserFocusFans;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityFocusFansBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout layRootEmpty, @NonNull RecyclerView rvUserFocusFans,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layRootEmpty = layRootEmpty;
    this.rvUserFocusFans = rvUserFocusFans;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFocusFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, and a null parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_focus_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFocusFansBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.layRootEmpty;
      // Lookups run in field order, so with several children absent the message names layRootEmpty
      // before the others.
      FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.rvUserFocusFans;
      RecyclerView rvUserFocusFans = ViewBindings.findChildViewById(rootView, id);
      if (rvUserFocusFans == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat happens last; a root of another type throws
      // ClassCastException even when all three children were found.
      return new ActivityFocusFansBinding((LinearLayoutCompat) rootView, layRootEmpty,
          rvUserFocusFans, smartRefresh);
    }
    // Only a break reaches this line, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
