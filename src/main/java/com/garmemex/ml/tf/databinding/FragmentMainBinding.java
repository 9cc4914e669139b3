/*
 * Binds the fragment_main layout, a ConstraintLayout root holding a ViewPager2 and a
 * TabRecyclerView, to typed fields. inflate creates the views and defers to bind, which requires
 * both children and throws a NullPointerException naming the first missing id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.TabRecyclerView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final TabRecyclerView rvTab;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 mainViewPager, @NonNull TabRecyclerView rvTab) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // Adding is done manually after an unattached inflate, so a non-null parent is required when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // mainViewPager is looked up before rvTab, so it is the one reported if both are absent.
    missingId: {
      id = R.id.mainViewPager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.rvTab;
      TabRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, mainViewPager, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
