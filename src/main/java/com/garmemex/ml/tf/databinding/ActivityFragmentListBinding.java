/*
 * Holds typed references to the views of the activity_fragment_list layout: a FrameLayout root
 * containing another FrameLayout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * end in bind, which resolves the three children by ID and returns an instance only when every
 * lookup succeeds. A missing child becomes a NullPointerException that carries the resource name
 * of the first absent ID.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layRootEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layRootEmpty, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.layRootEmpty = layRootEmpty;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from the layout alone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes the root's layout
    // params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.layRootEmpty;
      FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The checks stop at the first null, so the later lookups are skipped once one view is
      // absent.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a non-FrameLayout root throws
      // ClassCastException at this point.
      return new ActivityFragmentListBinding((FrameLayout) rootView, layRootEmpty, rvList,
          smartRefresh);
    }
    // Reached only through a break; the numeric id is turned into its package:type/name form so
    // the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
