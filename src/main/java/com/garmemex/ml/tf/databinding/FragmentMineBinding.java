/*
 * Binds the fragment_mine layout to typed fields, with a DisableSwipeDrawerLayout as its root.
 * inflate builds the view tree and passes the root to bind. bind checks each required descendant
 * by id in a fixed order, stopping at the first that is missing. The root itself also fills the
 * navDrawer field, and the included navigation_content view is bound through
 * DrawerRightProfileBinding.bind, so its five views are reached through navigationContent rather
 * than as fields here. Any missing view makes bind throw a NullPointerException instead of
 * returning a partly filled binding.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.garmemex.ml.tf.app.widget.CustomToolBar;
import com.garmemex.ml.tf.app.widget.DisableSwipeDrawerLayout;
import com.garmemex.ml.tf.app.widget.TabRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Same object as navDrawer, since bind passes rootView for both; getRoot returns it typed as
   * DisableSwipeDrawerLayout.
   */
  @NonNull
  private final DisableSwipeDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomToolBar customToolbar;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final AppCompatImageView ivUserEdit;

  @NonNull
  public final LinearLayout layUserFansCount;

  @NonNull
  public final LinearLayout layUserGetLikeCount;

  @NonNull
  public final LinearLayout layUserGoFocusCount;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the root view itself, not a child; it is taken from rootView in bind, because
   * findChildViewById does not match the root.
   */
  @NonNull
  public final DisableSwipeDrawerLayout navDrawer;

  /**
   * A nested binding for the included drawer content; its views are reached as
   * navigationContent.tvLogout and so on, and navigationContent.getRoot() is the included
   * ConstraintLayout.
   */
  @NonNull
  public final DrawerRightProfileBinding navigationContent;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabRecyclerView rvTab;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final NestedScrollView svMineList;

  @NonNull
  public final AppCompatTextView tvUserFansCount;

  @NonNull
  public final CommonTextView tvUserFocus;

  @NonNull
  public final AppCompatTextView tvUserFocusCount;

  @NonNull
  public final AppCompatTextView tvUserGetLikeCount;

  @NonNull
  public final AppCompatTextView tvUserIDAndIP;

  @NonNull
  public final AppCompatTextView tvUserLevel;

  @NonNull
  public final AppCompatTextView tvUserNickName;

  @NonNull
  public final ViewPager2 vpMineList;

  private FragmentMineBinding(@NonNull DisableSwipeDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomToolBar customToolbar, @NonNull ImageView ivRightMenu,
      @NonNull ImageView ivUserAvatar, @NonNull AppCompatImageView ivUserEdit,
      @NonNull LinearLayout layUserFansCount, @NonNull LinearLayout layUserGetLikeCount,
      @NonNull LinearLayout layUserGoFocusCount, @NonNull LinearLayout llContent,
      @NonNull DisableSwipeDrawerLayout navDrawer,
      @NonNull DrawerRightProfileBinding navigationContent,
      @NonNull NavigationView navigationView, @NonNull TabRecyclerView rvTab,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull NestedScrollView svMineList,
      @NonNull AppCompatTextView tvUserFansCount, @NonNull CommonTextView tvUserFocus,
      @NonNull AppCompatTextView tvUserFocusCount, @NonNull AppCompatTextView tvUserGetLikeCount,
      @NonNull AppCompatTextView tvUserIDAndIP, @NonNull AppCompatTextView tvUserLevel,
      @NonNull AppCompatTextView tvUserNickName, @NonNull ViewPager2 vpMineList) {
    // Reached only from bind once every lookup, including the nested binding, has succeeded, so no
    // field is ever null.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.customToolbar = customToolbar;
    this.ivRightMenu = ivRightMenu;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserEdit = ivUserEdit;
    this.layUserFansCount = layUserFansCount;
    this.layUserGetLikeCount = layUserGetLikeCount;
    this.layUserGoFocusCount = layUserGoFocusCount;
    this.llContent = llContent;
    this.navDrawer = navDrawer;
    this.navigationContent = navigationContent;
    this.navigationView = navigationView;
    this.rvTab = rvTab;
    this.smartRefresh = smartRefresh;
    this.svMineList = svMineList;
    this.tvUserFansCount = tvUserFansCount;
    this.tvUserFocus = tvUserFocus;
    this.tvUserFocusCount = tvUserFocusCount;
    this.tvUserGetLikeCount = tvUserGetLikeCount;
    this.tvUserIDAndIP = tvUserIDAndIP;
    this.tvUserLevel = tvUserLevel;
    this.tvUserNickName = tvUserNickName;
    this.vpMineList = vpMineList;
  }

  @Override
  @NonNull
  public DisableSwipeDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root even when a parent is given,
    // which bind needs as a DisableSwipeDrawerLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of the labeled block on null, so the exception
    // below names the first missing view in this order; findChildViewById searches the whole
    // subtree, so views nested in other containers are found directly from the root.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      CustomToolBar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.ivRightMenu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserEdit;
      AppCompatImageView ivUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUserEdit == null) {
        break missingId;
      }

      id = R.id.layUserFansCount;
      LinearLayout layUserFansCount = ViewBindings.findChildViewById(rootView, id);
      if (layUserFansCount == null) {
        break missingId;
      }

      id = R.id.layUserGetLikeCount;
      LinearLayout layUserGetLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (layUserGetLikeCount == null) {
        break missingId;
      }

      id = R.id.layUserGoFocusCount;
      LinearLayout layUserGoFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (layUserGoFocusCount == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind receives a root of another type, before any
      // later lookups run.
      DisableSwipeDrawerLayout navDrawer = (DisableSwipeDrawerLayout) rootView;

      id = R.id.navigation_content;
      // Looked up as a plain View, because its type is decided by the included layout and checked
      // only by the nested bind.
      View navigationContent = ViewBindings.findChildViewById(rootView, id);
      if (navigationContent == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here: a missing child of the included
      // layout throws from DrawerRightProfileBinding.bind, naming that inner id, not
      // navigation_content. A root that is not a ConstraintLayout throws a ClassCastException
      // there.
      DrawerRightProfileBinding binding_navigationContent = DrawerRightProfileBinding.bind(navigationContent);

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvTab;
      TabRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.svMineList;
      NestedScrollView svMineList = ViewBindings.findChildViewById(rootView, id);
      if (svMineList == null) {
        break missingId;
      }

      id = R.id.tvUserFansCount;
      AppCompatTextView tvUserFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFansCount == null) {
        break missingId;
      }

      id = R.id.tvUserFocus;
      CommonTextView tvUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocus == null) {
        break missingId;
      }

      id = R.id.tvUserFocusCount;
      AppCompatTextView tvUserFocusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocusCount == null) {
        break missingId;
      }

      id = R.id.tvUserGetLikeCount;
      AppCompatTextView tvUserGetLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetLikeCount == null) {
        break missingId;
      }

      id = R.id.tvUserIDAndIP;
      AppCompatTextView tvUserIDAndIP = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIDAndIP == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      AppCompatTextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tvUserNickName;
      AppCompatTextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.vpMineList;
      ViewPager2 vpMineList = ViewBindings.findChildViewById(rootView, id);
      if (vpMineList == null) {
        break missingId;
      }

      // The same rootView fills both the root and navDrawer parameters, so getRoot() and navDrawer
      // return one object.
      return new FragmentMineBinding((DisableSwipeDrawerLayout) rootView, appBarLayout,
          coordinatorLayout, customToolbar, ivRightMenu, ivUserAvatar, ivUserEdit,
          layUserFansCount, layUserGetLikeCount, layUserGoFocusCount, llContent, navDrawer,
          binding_navigationContent, navigationView, rvTab, smartRefresh, svMineList,
          tvUserFansCount, tvUserFocus, tvUserFocusCount, tvUserGetLikeCount, tvUserIDAndIP,
          tvUserLevel, tvUserNickName, vpMineList);
    }
    // Only failed lookups of this method reach here; getResourceName turns the last tried id into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
