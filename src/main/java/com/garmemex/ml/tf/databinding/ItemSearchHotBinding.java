/*
 * Binds the item_search_hot layout, whose RelativeLayout root contains the text views tvText and
 * tvTextIndex. The inflate overloads produce the root view and call bind, which returns an
 * instance only when both views exist and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTextIndex;

  private ItemSearchHotBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTextIndex) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTextIndex = tvTextIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent to size its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the layout root that bind needs, even when the caller
    // asks for attachment.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSearchHotBinding.bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the error message names the view that was missing: tvText if
    // neither view exists.
    int id;
    missingId: {
      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextIndex;
      AppCompatTextView tvTextIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTextIndex == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ItemSearchHotBinding((RelativeLayout) rootView, tvText, tvTextIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
