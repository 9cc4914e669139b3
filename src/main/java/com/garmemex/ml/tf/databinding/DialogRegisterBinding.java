/*
 * Binds the dialog_register layout, rooted in a CardView, to seven typed child fields. inflate
 * builds the tree and always ends in bind. bind searches for the children one by one in
 * declaration order and builds the object only when all seven exist. Each field therefore needs
 * its own lookup, null check and constructor argument.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.CommonEditView;
import com.garmemex.ml.tf.app.widget.CommonTextView;

public final class DialogRegisterBinding implements ViewBinding {
  /**
   * Supplied by bind's cast of its argument, so the top view of the tree must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final CommonEditView etPwd;

  /**
   * A second CommonEditView alongside etPwd. Both are looked up separately, so either can be the
   * one reported missing.
   */
  @NonNull
  public final CommonEditView etPwdConfirm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CommonTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogRegisterTips;

  @NonNull
  public final AppCompatTextView tvDialogToLogin;

  /**
   * Stores references only; the checks happen in bind, the sole caller.
   */
  private DialogRegisterBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText etAccount, @NonNull CommonEditView etPwd,
      @NonNull CommonEditView etPwdConfirm, @NonNull AppCompatImageView ivClose,
      @NonNull CommonTextView tvDialogConfirm, @NonNull AppCompatTextView tvDialogRegisterTips,
      @NonNull AppCompatTextView tvDialogToLogin) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivClose = ivClose;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogRegisterTips = tvDialogRegisterTips;
    this.tvDialogToLogin = tvDialogToLogin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not turned into LayoutParams, so whoever
   * adds the view later supplies them.
   */
  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does. This keeps the returned root the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterBinding bind(@NonNull View rootView) {
    int id;
    // With seven lookups the first gap wins. If etPwdConfirm and tvDialogToLogin are both absent,
    // id is left at R.id.etPwdConfirm and only that name is reported.
    missingId: {
      id = R.id.etAccount;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      CommonEditView etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdConfirm;
      CommonEditView etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDialogConfirm;
      CommonTextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogRegisterTips;
      AppCompatTextView tvDialogRegisterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRegisterTips == null) {
        break missingId;
      }

      id = R.id.tvDialogToLogin;
      AppCompatTextView tvDialogToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogToLogin == null) {
        break missingId;
      }

      // All seven checks passed; the cast to CardView is the last way bind can fail.
      return new DialogRegisterBinding((CardView) rootView, etAccount, etPwd, etPwdConfirm, ivClose,
          tvDialogConfirm, tvDialogRegisterTips, tvDialogToLogin);
    }
    // getResourceName yields the package-qualified name of id, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
