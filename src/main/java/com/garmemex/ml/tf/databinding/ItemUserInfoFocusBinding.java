/*
 * Binds the item_user_info_focus layout, which has the same four children as the fans item: an
 * avatar, two CommonTextView controls and a nickname, under a ConstraintLayout root. inflate
 * creates the view, optionally attaches it and always passes it to bind, while bind can also wrap
 * a root inflated elsewhere. Lookups run in declaration order, and the first child not found ends
 * binding with an exception naming it.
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
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class ItemUserInfoFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final CommonTextView tvUserDelFans;

  @NonNull
  public final CommonTextView tvUserFocus;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  private ItemUserInfoFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull CommonTextView tvUserDelFans,
      @NonNull CommonTextView tvUserFocus, @NonNull AppCompatTextView tvUserNickName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserDelFans = tvUserDelFans;
    this.tvUserFocus = tvUserFocus;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root itself and not the
    // parent; the parent's layout params are still applied.
    View root = inflater.inflate(R.layout.item_user_info_focus, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so the two arguments must be passed
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoFocusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      // findChildViewById casts its result to the declared type on assignment, so a view with this
      // id but a different class fails with ClassCastException instead of breaking out.
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserDelFans;
      CommonTextView tvUserDelFans = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDelFans == null) {
        break missingId;
      }

      id = R.id.tvUserFocus;
      CommonTextView tvUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocus == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, which means every field of the binding is non-null;
      // the root must be a ConstraintLayout.
      return new ItemUserInfoFocusBinding((ConstraintLayout) rootView, ivUserAvatar, tvUserDelFans,
          tvUserFocus, tvUserNickName);
    }
    // If, say, tvUserNickName alone is missing, id still holds its value after the break and the
    // message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
