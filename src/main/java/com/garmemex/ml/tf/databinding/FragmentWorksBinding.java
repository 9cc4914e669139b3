/*
 * Binds the fragment_works layout, a ConstraintLayout root holding twelve required child views:
 * app widgets, image views, frame layouts, text views, a plain View and a ViewPager2. bind looks
 * each one up by id in a fixed order and calls the private constructor only after all twelve are
 * found, so every public field is non-null on any instance. The inflate overloads inflate the
 * layout, optionally add it to a parent, and delegate to bind. A missing view ends in a
 * NullPointerException naming its id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CustomToolBar;
import com.garmemex.ml.tf.app.widget.DownloadImgView;
import com.garmemex.ml.tf.app.widget.DownloadVideoView;
import com.garmemex.ml.tf.ui.fragment.CustomSmartRefreshLayout;

public final class FragmentWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadImgView downImg;

  @NonNull
  public final DownloadVideoView downVideo;

  @NonNull
  public final AppCompatImageView ivWorksFilter;

  @NonNull
  public final AppCompatImageView ivWorksGoSearch;

  @NonNull
  public final FrameLayout layBottom;

  @NonNull
  public final FrameLayout layRootEmpty;

  @NonNull
  public final CustomSmartRefreshLayout smartRefresh;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this id.
   */
  @NonNull
  public final View vVp;

  @NonNull
  public final ViewPager2 vp;

  private FragmentWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadImgView downImg, @NonNull DownloadVideoView downVideo,
      @NonNull AppCompatImageView ivWorksFilter, @NonNull AppCompatImageView ivWorksGoSearch,
      @NonNull FrameLayout layBottom, @NonNull FrameLayout layRootEmpty,
      @NonNull CustomSmartRefreshLayout smartRefresh, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvOriginal, @NonNull TextView tvRecommend, @NonNull View vVp,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.downImg = downImg;
    this.downVideo = downVideo;
    this.ivWorksFilter = ivWorksFilter;
    this.ivWorksGoSearch = ivWorksGoSearch;
    this.layBottom = layBottom;
    this.layRootEmpty = layRootEmpty;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvOriginal = tvOriginal;
    this.tvRecommend = tvRecommend;
    this.vVp = vVp;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, the view bind must
    // receive. Passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id names the first absent view. For
    // example, if downImg through smartRefresh are found but toolbar is not, id is R.id.toolbar
    // and the ids after it are never looked up. A view found under an id but of the wrong class
    // fails instead with a ClassCastException at the assignment, because the generic lookup result
    // is narrowed to the local variable's type.
    missingId: {
      id = R.id.downImg;
      DownloadImgView downImg = ViewBindings.findChildViewById(rootView, id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.downVideo;
      DownloadVideoView downVideo = ViewBindings.findChildViewById(rootView, id);
      if (downVideo == null) {
        break missingId;
      }

      id = R.id.ivWorksFilter;
      AppCompatImageView ivWorksFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksFilter == null) {
        break missingId;
      }

      id = R.id.ivWorksGoSearch;
      AppCompatImageView ivWorksGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivWorksGoSearch == null) {
        break missingId;
      }

      id = R.id.layBottom;
      FrameLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layRootEmpty;
      FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      CustomSmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.vVp;
      View vVp = ViewBindings.findChildViewById(rootView, id);
      if (vVp == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all twelve views were found.
      return new FragmentWorksBinding((ConstraintLayout) rootView, downImg, downVideo,
          ivWorksFilter, ivWorksGoSearch, layBottom, layRootEmpty, smartRefresh, toolbar,
          tvOriginal, tvRecommend, vVp, vp);
    }
    // Turns the stored numeric id into its resource name, in package:type/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
