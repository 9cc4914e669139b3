/*
 * Wraps the default_adapter_linkage_primary layout and exposes its FrameLayout root twice, as
 * getRoot() and as layoutGroup, plus the CommonTextView tvGroup. inflate creates the layout and
 * optionally attaches it before calling bind, and bind throws when tvGroup cannot be found.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DefaultAdapterLinkagePrimaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutGroup;

  @NonNull
  public final CommonTextView tvGroup;

  private DefaultAdapterLinkagePrimaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutGroup, @NonNull CommonTextView tvGroup) {
    this.rootView = rootView;
    this.layoutGroup = layoutGroup;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the FrameLayout that bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.default_adapter_linkage_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkagePrimaryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root serves as layoutGroup without a search, because findChildViewById looks only at
      // descendants. This runs before id is first assigned, and no break can happen until it is.
      FrameLayout layoutGroup = (FrameLayout) rootView;

      id = R.id.tv_group;
      CommonTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new DefaultAdapterLinkagePrimaryBinding((FrameLayout) rootView, layoutGroup, tvGroup);
    }
    // tv_group is the only id that can reach this line, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
