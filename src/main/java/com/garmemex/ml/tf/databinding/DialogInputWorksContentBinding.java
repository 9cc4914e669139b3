/*
 * Gives typed access to the views of the dialog_input_works_content layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by ID and only then
 * calls the private constructor, so every public field is set once an instance exists. A missing
 * child ends in a NullPointerException instead.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonEditView;
import com.garmemex.ml.tf.app.widget.CommonTextView;

import www.linwg.org.lib.LCardView;

public final class DialogInputWorksContentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is cast from the view passed to bind, so
   * that view must be an LCardView or bind throws ClassCastException.
   */
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final CommonEditView etContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvContentCount;

  @NonNull
  public final CommonTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogInputWorksContentBinding(@NonNull LCardView rootView,
      @NonNull CommonEditView etContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvContentCount, @NonNull CommonTextView tvDialogConfirm,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvContentCount = tvContentCount;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputWorksContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view itself when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static DialogInputWorksContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_works_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputWorksContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the first missing view in the order listed. For example, with etContent found but ivClose
    // absent, id holds R.id.ivClose.
    missingId: {
      id = R.id.etContent;
      CommonEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      AppCompatTextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirm;
      CommonTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogInputWorksContentBinding((LCardView) rootView, etContent, ivClose,
          tvContentCount, tvDialogConfirm, tvDialogTitle);
    }
    // Reached only by a break. It converts id into its full resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
