/*
 * Gives typed access to the default_adapter_linkage_secondary_header layout, a LinearLayout root
 * holding the TextView secondaryHeader. The one-argument inflate delegates with no parent and no
 * attachment. The three-argument form inflates, optionally adds the root to parent, and hands it
 * to bind, which returns the binding or throws if secondary_header is absent.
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

public final class DefaultAdapterLinkageSecondaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondaryHeader;

  private DefaultAdapterLinkageSecondaryHeaderBinding(@NonNull LinearLayout rootView,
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
  public static DefaultAdapterLinkageSecondaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than
    // parent, and bind then casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.default_adapter_linkage_secondary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAdapterLinkageSecondaryHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // the header was found.
      return new DefaultAdapterLinkageSecondaryHeaderBinding((LinearLayout) rootView,
          secondaryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
