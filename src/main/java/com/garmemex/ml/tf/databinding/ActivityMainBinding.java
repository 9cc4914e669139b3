/*
 * Holds typed references to the views of the main activity layout. inflate builds the layout
 * unattached, adds it to a parent when asked and passes it to bind. bind looks up each required
 * child by id in field order and throws a NullPointerException naming the first one that is
 * absent. Only bind calls the private constructor, so a binding always has every view.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.DisableSwipeDrawerLayout;
import com.garmemex.ml.tf.app.widget.tag_filter.FilterTagRecyclerView;

/**
 * Binding for activity_main. The DisableSwipeDrawerLayout root is also drawLayout; its drawer is
 * navigationView, which holds the label filter rvFilterTag.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawLayout; getRoot returns it.
   */
  @NonNull
  private final DisableSwipeDrawerLayout rootView;

  @NonNull
  public final DisableSwipeDrawerLayout drawLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final FilterTagRecyclerView rvFilterTag;

  private ActivityMainBinding(@NonNull DisableSwipeDrawerLayout rootView,
      @NonNull DisableSwipeDrawerLayout drawLayout, @NonNull ViewPager2 mainViewPager,
      @NonNull NavigationView navigationView, @NonNull FilterTagRecyclerView rvFilterTag) {
    this.rootView = rootView;
    this.drawLayout = drawLayout;
    this.mainViewPager = mainViewPager;
    this.navigationView = navigationView;
    this.rvFilterTag = rvFilterTag;
  }

  @Override
  @NonNull
  public DisableSwipeDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id.
    int id;
    missingId: {
      // drawLayout is the root itself, so it needs no lookup.
      DisableSwipeDrawerLayout drawLayout = (DisableSwipeDrawerLayout) rootView;

      id = R.id.mainViewPager;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The layout id is navigation_view, while the field is navigationView.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvFilterTag;
      FilterTagRecyclerView rvFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterTag == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ActivityMainBinding((DisableSwipeDrawerLayout) rootView, drawLayout,
          mainViewPager, navigationView, rvFilterTag);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in
    // id/rvFilterTag, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
