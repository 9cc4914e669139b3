/*
 * Gives typed access to the layout_loading_view_gif layout: a RelativeLayout root with a single
 * image view. The inflate overloads feed into bind, which requires that image view to be present
 * and throws otherwise.
 */
package me.hgj.mvvmhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.mvvmhelper.R;

public final class LayoutLoadingViewGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGif;

  private LayoutLoadingViewGifBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_view_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewGifBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This layout has just one required child, so the only way out of this block early is a
    // missing ivGif.
    missingId: {
      id = R.id.ivGif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new LayoutLoadingViewGifBinding((RelativeLayout) rootView, ivGif);
    }
    // The missing ID's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
