/*
 * Binds the item_search layout: a ConstraintLayout root holding two Group widgets, four image
 * views, a RecyclerView and five text views, all exposed as public final fields. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and then hand the root to
 * bind. bind looks up the twelve child views in a fixed order. It builds the instance only when
 * all twelve are present, and otherwise throws with the resource name of the first one that is
 * absent. The root can be reached through getRoot and through the public root field, and both
 * refer to the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same instance as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is camelCase but the layout id is group_search_users, as bind shows, so a
   * search of the layout for the field name will not find this view.
   */
  @NonNull
  public final Group groupSearchUsers;

  @NonNull
  public final Group groupSearchWorks;

  @NonNull
  public final AppCompatImageView ivSearchWorks;

  @NonNull
  public final AppCompatImageView ivSearchWorksLikedCount;

  @NonNull
  public final AppCompatImageView ivSearchWorksType;

  @NonNull
  public final AppCompatImageView ivSearchWorksUserAvatar;

  /**
   * Not found by id but taken from the cast of rootView in bind, so no lookup for it can fail; it
   * exposes the root as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final AppCompatTextView tvItemMore;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final AppCompatTextView tvSearchWorksLikedCount;

  @NonNull
  public final AppCompatTextView tvSearchWorksTitles;

  @NonNull
  public final AppCompatTextView tvSearchWorksUserNickName;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupSearchUsers,
      @NonNull Group groupSearchWorks, @NonNull AppCompatImageView ivSearchWorks,
      @NonNull AppCompatImageView ivSearchWorksLikedCount,
      @NonNull AppCompatImageView ivSearchWorksType,
      @NonNull AppCompatImageView ivSearchWorksUserAvatar, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSearch, @NonNull AppCompatTextView tvItemMore,
      @NonNull AppCompatTextView tvItemTitle, @NonNull AppCompatTextView tvSearchWorksLikedCount,
      @NonNull AppCompatTextView tvSearchWorksTitles,
      @NonNull AppCompatTextView tvSearchWorksUserNickName) {
    this.rootView = rootView;
    this.groupSearchUsers = groupSearchUsers;
    this.groupSearchWorks = groupSearchWorks;
    this.ivSearchWorks = ivSearchWorks;
    this.ivSearchWorksLikedCount = ivSearchWorksLikedCount;
    this.ivSearchWorksType = ivSearchWorksType;
    this.ivSearchWorksUserAvatar = ivSearchWorksUserAvatar;
    this.root = root;
    this.rvSearch = rvSearch;
    this.tvItemMore = tvItemMore;
    this.tvItemTitle = tvItemTitle;
    this.tvSearchWorksLikedCount = tvSearchWorksLikedCount;
    this.tvSearchWorksTitles = tvSearchWorksTitles;
    this.tvSearchWorksUserNickName = tvSearchWorksUserNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout parameters; attach it later with
    // addView if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root, which bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSearchBinding.bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup breaks out of the block it still holds the id that
    // could not be found.
    int id;
    missingId: {
      id = R.id.group_search_users;
      // Only descendants of rootView are searched, so ids reused in other layouts cannot match
      // here.
      Group groupSearchUsers = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchUsers == null) {
        break missingId;
      }

      id = R.id.group_search_works;
      Group groupSearchWorks = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchWorks == null) {
        break missingId;
      }

      id = R.id.ivSearchWorks;
      AppCompatImageView ivSearchWorks = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWorks == null) {
        break missingId;
      }

      id = R.id.ivSearchWorksLikedCount;
      AppCompatImageView ivSearchWorksLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWorksLikedCount == null) {
        break missingId;
      }

      id = R.id.ivSearchWorksType;
      AppCompatImageView ivSearchWorksType = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWorksType == null) {
        break missingId;
      }

      id = R.id.ivSearchWorksUserAvatar;
      AppCompatImageView ivSearchWorksUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchWorksUserAvatar == null) {
        break missingId;
      }

      // The cast sits between the avatar lookup and the rvSearch lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException after six lookups and the remaining six are
      // never tried.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvItemMore;
      AppCompatTextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchWorksLikedCount;
      AppCompatTextView tvSearchWorksLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWorksLikedCount == null) {
        break missingId;
      }

      id = R.id.tvSearchWorksTitles;
      AppCompatTextView tvSearchWorksTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWorksTitles == null) {
        break missingId;
      }

      id = R.id.tvSearchWorksUserNickName;
      AppCompatTextView tvSearchWorksUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWorksUserNickName == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView and the public root
      // field end up holding one object.
      return new ItemSearchBinding((ConstraintLayout) rootView, groupSearchUsers, groupSearchWorks,
          ivSearchWorks, ivSearchWorksLikedCount, ivSearchWorksType, ivSearchWorksUserAvatar, root,
          rvSearch, tvItemMore, tvItemTitle, tvSearchWorksLikedCount, tvSearchWorksTitles,
          tvSearchWorksUserNickName);
    }
    // getResourceName yields the package, type and entry, for example
    // com.garmemex.ml.tf:id/rvSearch, and this name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
