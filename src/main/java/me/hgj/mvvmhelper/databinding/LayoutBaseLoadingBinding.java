/*
 * Gives typed access to the layout_base_loading layout: its LinearLayoutCompat root, a ProgressBar
 * and a tip text view. The view can come from inflate, with an optional parent, or from an
 * existing view given to bind. Either way bind looks up both children by ID and throws if one is
 * missing.
 */
package me.hgj.mvvmhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.hgj.mvvmhelper.R;

public final class LayoutBaseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar stateLoadingProgress;

  @NonNull
  public final AppCompatTextView stateLoadingTip;

  private LayoutBaseLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar stateLoadingProgress, @NonNull AppCompatTextView stateLoadingTip) {
    this.rootView = rootView;
    this.stateLoadingProgress = stateLoadingProgress;
    this.stateLoadingTip = stateLoadingTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching is done by addView afterwards, which
    // needs a non-null parent. This keeps the return value the layout's own root.
    View root = inflater.inflate(R.layout.layout_base_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The progress bar is checked first, then the tip. Breaking out leaves id on whichever lookup
    // failed first.
    missingId: {
      id = R.id.state_loading_progress;
      ProgressBar stateLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingProgress == null) {
        break missingId;
      }

      id = R.id.state_loading_tip;
      AppCompatTextView stateLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (stateLoadingTip == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutBaseLoadingBinding((LinearLayoutCompat) rootView, stateLoadingProgress,
          stateLoadingTip);
    }
    // The failing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
