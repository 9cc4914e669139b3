/*
 * Gives typed access to six required children under a FrameLayout root: a DraggableView, a
 * CommonEditView, an image view, a RecyclerView and two CommonTextViews. inflate loads the layout
 * and passes the root to bind. bind looks up every child in a fixed order and builds the holder
 * through the private constructor only when all six exist. The first absent id stops the chain and
 * raises a NullPointerException naming it, so callers never receive a partly filled binding.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonEditView;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.garmemex.ml.tf.app.widget.DraggableView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraggableView dvHead;

  @NonNull
  public final CommonEditView etContent;

  @NonNull
  public final AppCompatImageView ivTan;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final CommonTextView tvPublish;

  @NonNull
  public final CommonTextView tvTan;

  private DialogCommentBinding(@NonNull FrameLayout rootView, @NonNull DraggableView dvHead,
      @NonNull CommonEditView etContent, @NonNull AppCompatImageView ivTan,
      @NonNull RecyclerView rvComment, @NonNull CommonTextView tvPublish,
      @NonNull CommonTextView tvTan) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.etContent = etContent;
    this.ivTan = ivTan;
    this.rvComment = rvComment;
    this.tvPublish = tvPublish;
    this.tvTan = tvTan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view, keeps the returned root the layout itself
    // even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: dvHead, etContent, ivTan, rvComment, tvPublish, tvTan. For a
    // layout lacking both ivTan and tvTan, the exception names ivTan, the earlier one.
    missingId: {
      id = R.id.dvHead;
      DraggableView dvHead = ViewBindings.findChildViewById(rootView, id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.etContent;
      CommonEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivTan;
      AppCompatImageView ivTan = ViewBindings.findChildViewById(rootView, id);
      if (ivTan == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      CommonTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTan;
      CommonTextView tvTan = ViewBindings.findChildViewById(rootView, id);
      if (tvTan == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. If the root has any other type, this fails with
      // ClassCastException even after all children were found.
      return new DialogCommentBinding((FrameLayout) rootView, dvHead, etContent, ivTan, rvComment,
          tvPublish, tvTan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
