/*
 * Binds the fragment_works_sub layout, a RelativeLayout root with a TextView and a ViewPager2.
 * inflate creates the layout and passes its root to bind. bind finds tv, then vp, by id and throws
 * a NullPointerException naming the first one missing. Otherwise it builds the binding around the
 * root cast to RelativeLayout.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garmemex.ml.tf.R;

public final class FragmentWorksSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager2 vp;

  private FragmentWorksSubBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.tv = tv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, the view bind needs, while parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_works_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tv is found and vp is not, id is left as R.id.vp and the message names vp. If tv is
    // missing, vp is never looked up.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentWorksSubBinding((RelativeLayout) rootView, tv, vp);
    }
    // Converts the stored id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
