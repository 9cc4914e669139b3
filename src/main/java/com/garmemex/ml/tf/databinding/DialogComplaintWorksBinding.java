/*
 * Binds a layout under an LCardView root with four children: a CommonEditView, a close image, a
 * count text and a confirm CommonTextView. The static inflate methods build the tree and call
 * bind. bind resolves the four children by id in a fixed order, and any absence ends the lookup
 * with a throw, so a returned binding always has all four.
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

/**
 * The class is final and its constructor private, so instances come only from bind or the inflate
 * overloads that call it.
 */
public final class DialogComplaintWorksBinding implements ViewBinding {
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

  private DialogComplaintWorksBinding(@NonNull LCardView rootView,
      @NonNull CommonEditView etContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvContentCount, @NonNull CommonTextView tvDialogConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvContentCount = tvContentCount;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_complaint_works, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintWorksBinding bind(@NonNull View rootView) {
    int id;
    // For example, with etContent and ivClose present and tvContentCount absent, id is
    // R.id.tvContentCount when the break fires, and tvDialogConfirm is never searched.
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

      return new DialogComplaintWorksBinding((LCardView) rootView, etContent, ivClose,
          tvContentCount, tvDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
