/*
 * Binds the item_message_user layout, a ConstraintLayout root with two images, three text views
 * including tvAppVersion, and a plain View named vMsgIcon. The inflate overloads create the view
 * tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. A holder exists only
 * after bind has found all six children, so code reading any field can rely on it being non-null.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemMessageUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivMsgIcon;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  @NonNull
  public final View vMsgIcon;

  private ItemMessageUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivMsgIcon,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvMsgContent,
      @NonNull AppCompatTextView tvMsgTitle, @NonNull View vMsgIcon) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivMsgIcon = ivMsgIcon;
    this.tvAppVersion = tvAppVersion;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.vMsgIcon = vMsgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's XML attributes, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and the attaching happens in addView below.
    // A true flag with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, and a null result breaks out with that value still in place. If
    // tvAppVersion alone is missing, ivContent and ivMsgIcon are found, id becomes
    // R.id.tvAppVersion, the break fires, and tvMsgContent onward are skipped.
    missingId: {
      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivMsgIcon;
      AppCompatImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvMsgContent;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.vMsgIcon;
      View vMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (vMsgIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass of it, or this cast throws
      // ClassCastException.
      return new ItemMessageUserBinding((ConstraintLayout) rootView, ivContent, ivMsgIcon,
          tvAppVersion, tvMsgContent, tvMsgTitle, vMsgIcon);
    }
    // The resource name, not the raw int, goes into the message, so a failure points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
