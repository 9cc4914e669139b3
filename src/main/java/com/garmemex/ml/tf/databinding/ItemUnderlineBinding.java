/*
 * Binds the item_underline layout, whose root view is itself the underline, so no child lookup
 * takes place. inflate creates the view and, when asked, attaches it to the parent; bind then
 * wraps the root.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmemex.ml.tf.R;

public final class ItemUnderlineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View underline;

  private ItemUnderlineBinding(@NonNull View rootView, @NonNull View underline) {
    this.rootView = rootView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the underline view itself and not the parent.
    View root = inflater.inflate(R.layout.item_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnderlineBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // underline and rootView point to the same view, so a change made through either field shows
    // in both.
    View underline = rootView;

    return new ItemUnderlineBinding(rootView, underline);
  }
}
