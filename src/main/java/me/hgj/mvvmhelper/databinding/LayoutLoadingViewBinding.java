/*
 * Gives typed access to the layout_loading_view layout: a CardView root holding a
 * LottieAnimationView and a tip text view. Inflating or binding an existing view both go through
 * bind, which looks up the animation view and then the text view. It throws naming the first one
 * that is absent.
 */
package me.hgj.mvvmhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import me.hgj.mvvmhelper.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final AppCompatTextView loadingTips;

  private LayoutLoadingViewBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lavLoading, @NonNull AppCompatTextView loadingTips) {
    this.rootView = rootView;
    this.lavLoading = lavLoading;
    this.loadingTips = loadingTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from either lookup breaks here with id set to the missing view.
    missingId: {
      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.loading_tips;
      AppCompatTextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new LayoutLoadingViewBinding((CardView) rootView, lavLoading, loadingTips);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
