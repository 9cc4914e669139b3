/*
 * Binds the item_search_user layout: a ConstraintLayout root with an avatar image view, a
 * CommonTextView and two AppCompatTextViews. Both inflate overloads end in bind, which looks up
 * the four views in order. bind builds the instance only when all four are found, so none of its
 * public final fields is null. A missing view produces a NullPointerException naming its resource
 * id.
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

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  /**
   * Typed as the app's own CommonTextView, so the view with id tvUserFocus in the layout must be
   * that class; a view of another type throws ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final CommonTextView tvUserFocus;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull CommonTextView tvUserFocus,
      @NonNull AppCompatTextView tvUserInfo, @NonNull AppCompatTextView tvUserNickName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserFocus = tvUserFocus;
    this.tvUserInfo = tvUserInfo;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; its root layout parameters are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root, and attaching is handled just below.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSearchUserBinding.bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Records each id before its lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      // The search covers rootView's descendants only; ids shared with item_search_works resolve
      // inside whichever root is passed.
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserFocus;
      CommonTextView tvUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocus == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, ivUserAvatar, tvUserFocus,
          tvUserInfo, tvUserNickName);
    }
    // Builds a readable name such as com.garmemex.ml.tf:id/tvUserInfo, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
