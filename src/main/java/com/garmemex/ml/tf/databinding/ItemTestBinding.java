/*
 * Binds a list row whose root TextView is the whole layout. inflate builds it, attaches it when
 * asked and hands it to bind, which wraps the root.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmemex.ml.tf.R;

/**
 * Binding for item_test, a row whose TextView root is its only view.
 */
public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTestBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the RecyclerView's layout params; the row is attached by its holder.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, which would otherwise let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the row's root is not a TextView.
    return new ItemTestBinding((TextView) rootView);
  }
}
