/*
 * Exposes a layout with an LCardView root as typed fields: a confirm CommonTextView, a title, and
 * three content text views. inflate creates the views from the layout resource and delegates to
 * bind. bind collects the five children in order and builds the holder only once all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonTextView;

import www.linwg.org.lib.LCardView;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final CommonTextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogContent1;

  @NonNull
  public final TextView tvDialogContent2;

  @NonNull
  public final TextView tvDialogContent3;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogCommonTipsBinding(@NonNull LCardView rootView,
      @NonNull CommonTextView tvDialogConfirm, @NonNull TextView tvDialogContent1,
      @NonNull TextView tvDialogContent2, @NonNull TextView tvDialogContent3,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent1 = tvDialogContent1;
    this.tvDialogContent2 = tvDialogContent2;
    this.tvDialogContent3 = tvDialogContent3;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment; the caller adds the root to a hierarchy
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater read the root's layout attributes
    // against that parent without adding the root yet.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    int id;
    // tvDialogConfirm is looked up first, so when every child is absent the exception names
    // tvDialogConfirm.
    missingId: {
      id = R.id.tvDialogConfirm;
      CommonTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogContent1;
      TextView tvDialogContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent1 == null) {
        break missingId;
      }

      id = R.id.tvDialogContent2;
      TextView tvDialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent2 == null) {
        break missingId;
      }

      id = R.id.tvDialogContent3;
      TextView tvDialogContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent3 == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All five locals are non-null here, which keeps the @NonNull fields true.
      return new DialogCommonTipsBinding((LCardView) rootView, tvDialogConfirm, tvDialogContent1,
          tvDialogContent2, tvDialogContent3, tvDialogTitle);
    }
    // getResourceName gives the package-qualified "package:type/entry" form of the id, which is
    // the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
