/*
 * Holds typed references to two required children, a DraggableView and a RecyclerView, under a
 * LinearLayout root. Callers inflate or bind a view, then read the public final fields. Each
 * lookup in bind must succeed before the constructor runs, so a built instance never holds a null
 * field.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.DraggableView;

public final class DialogBusinessCooperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraggableView dvHead;

  @NonNull
  public final RecyclerView rvCooperationBean;

  private DialogBusinessCooperationBinding(@NonNull LinearLayout rootView,
      @NonNull DraggableView dvHead, @NonNull RecyclerView rvCooperationBean) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.rvCooperationBean = rvCooperationBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_business_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessCooperationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If dvHead is found but rvCooperationBean is not, id equals
    // R.id.rvCooperationBean at the break, and the message carries that resource's name.
    missingId: {
      id = R.id.dvHead;
      DraggableView dvHead = ViewBindings.findChildViewById(rootView, id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.rvCooperationBean;
      RecyclerView rvCooperationBean = ViewBindings.findChildViewById(rootView, id);
      if (rvCooperationBean == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new DialogBusinessCooperationBinding((LinearLayout) rootView, dvHead,
          rvCooperationBean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
