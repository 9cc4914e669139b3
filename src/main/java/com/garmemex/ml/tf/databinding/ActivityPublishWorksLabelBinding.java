/*
 * Binds the works-label layout, rooted at a LinearLayoutCompat, to two lists and a confirm view.
 * inflate builds the tree and passes it to bind. bind looks up each child in order and builds the
 * holder through the private constructor only when all three are found; otherwise it throws,
 * naming the first missing id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.garmemex.ml.tf.app.widget.tag_filter.FilterTagRecyclerView;

public final class ActivityPublishWorksLabelBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final RecyclerView rvWorksLabel;

  public final FilterTagRecyclerView rvWorksLabelSel;

  public final CommonTextView tvConfirm;

  private ActivityPublishWorksLabelBinding(final LinearLayoutCompat rootView,
      final RecyclerView rvWorksLabel,
      final FilterTagRecyclerView rvWorksLabelSel,
      final CommonTextView tvConfirm) {
    this.rootView = rootView;
    this.rvWorksLabel = rvWorksLabel;
    this.rvWorksLabelSel = rvWorksLabelSel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  public static ActivityPublishWorksLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params; the attaching is done by addView, so a null parent with
   * attachToParent true throws NullPointerException.
   */
  public static ActivityPublishWorksLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_works_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPublishWorksLabelBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvWorksLabel;
      RecyclerView rvWorksLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorksLabel == null) {
        break missingId;
      }

      id = R.id.rvWorksLabelSel;
      // A view under this id that is not a FilterTagRecyclerView fails with ClassCastException, not
      // with the missing-view exception.
      FilterTagRecyclerView rvWorksLabelSel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorksLabelSel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CommonTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only when all three lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityPublishWorksLabelBinding((LinearLayoutCompat) rootView, rvWorksLabel,
          rvWorksLabelSel, tvConfirm);
    }
    // id still holds the failed lookup, so a missing confirm view yields "Missing required view
    // with ID: <package>:id/tvConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
