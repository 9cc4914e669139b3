/*
 * Binds the item_search_works layout, a ConstraintLayout root holding an avatar image view, two
 * CommonTextViews and an AppCompatTextView. The inflate overloads create the root and hand it to
 * bind, which looks up the four children by id. bind returns an instance only when all four are
 * present and otherwise throws a NullPointerException with the resource name of the first one
 * missing. It reuses three ids from item_search_user, and the lookups stay within the given root.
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

public final class ItemSearchWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  /**
   * Must be a CommonTextView in the layout; a view of another type under this id throws
   * ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final CommonTextView tvUserDelFans;

  @NonNull
  public final CommonTextView tvUserFocus;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  private ItemSearchWorksBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent for layout parameter resolution.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind requires, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_search_works, parent, false);
    // Attaching with a null parent throws at addView, so callers that pass true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSearchWorksBinding.bind(root);
  }

  @NonNull
  public static ItemSearchWorksBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so after a break this variable names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.ivUserAvatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserDelFans;
      // findChildViewById searches below rootView only, so this id is matched within this layout
      // instance and not in any other view tree.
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

      // Runs only when all four views exist; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemSearchWorksBinding((ConstraintLayout) rootView, ivUserAvatar, tvUserDelFans,
          tvUserFocus, tvUserNickName);
    }
    // Produces a name such as com.garmemex.ml.tf:id/tvUserDelFans for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
