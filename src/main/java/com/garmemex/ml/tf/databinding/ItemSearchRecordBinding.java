/*
 * Binds the item_search_record layout, a RelativeLayout root with the image view ivRecordDel and
 * the text view tvText. The inflate overloads create the root view and pass it to bind, which
 * looks up both views and either builds the instance or throws a NullPointerException that names
 * the first id it could not find.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecordDel;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemSearchRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivRecordDel, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivRecordDel = ivRecordDel;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view whose root layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_search_record, parent, false);
    // A null parent together with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSearchRecordBinding.bind(root);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivRecordDel;
      AppCompatImageView ivRecordDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordDel == null) {
        break missingId;
      }

      id = R.id.tvText;
      // The id tvText also appears in item_search_hot, but only rootView's descendants are
      // searched, so the two layouts do not interfere.
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a RelativeLayout root.
      return new ItemSearchRecordBinding((RelativeLayout) rootView, ivRecordDel, tvText);
    }
    // Resolves the id into its full resource name, such as com.garmemex.ml.tf:id/ivRecordDel, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
