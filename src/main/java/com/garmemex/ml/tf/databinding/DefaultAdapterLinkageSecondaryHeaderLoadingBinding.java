/*
 * Gives typed access to a header layout whose LinearLayout root holds one required TextView. The
 * inflate overloads turn the layout resource into views and pass the root to bind. bind looks up
 * the child by id and builds the immutable holder, or throws if the child is absent.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class DefaultAdapterLinkageSecondaryHeaderLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondaryHeader;

  private DefaultAdapterLinkageSecondaryHeaderLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView secondaryHeader) {
    this.rootView = rootView;
    this.secondaryHeader = secondaryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryHeaderLoadingBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryHeaderLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so calling with attachToParent true and a null parent fails
    // there.
    View root = inflater.inflate(R.layout.default_adapter_linkage_secondary_header_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryHeaderLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and lands on the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      return new DefaultAdapterLinkageSecondaryHeaderLoadingBinding((LinearLayout) rootView,
          secondaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
