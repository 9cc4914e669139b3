/*
 * Binds the dialog_login layout, rooted in a CardView. bind finds the five required children in a
 * fixed order and stops at the first that is absent. inflate only produces the tree and routes it
 * through bind, so callers get either a fully populated object or an exception.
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

public final class DialogLoginBinding implements ViewBinding {
  /**
   * The CardView that getRoot exposes. bind casts its argument to this type, so passing any other
   * root view fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final CommonEditView etPwd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CommonTextView tvDialogConfirm;

  @NonNull
  public final AppCompatTextView tvDialogToRegister;

  /**
   * Private, so the only way in is bind, which makes sure none of these arguments is null.
   */
  private DialogLoginBinding(@NonNull CardView rootView, @NonNull AppCompatEditText etAccount,
      @NonNull CommonEditView etPwd, @NonNull AppCompatImageView ivClose,
      @NonNull CommonTextView tvDialogConfirm, @NonNull AppCompatTextView tvDialogToRegister) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogToRegister = tvDialogToRegister;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce LayoutParams, so
   * whoever adds the view later must supply them.
   */
  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: every null check breaks to the error path with id
    // still holding the ID just looked up.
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

      id = R.id.tvDialogToRegister;
      AppCompatTextView tvDialogToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogToRegister == null) {
        break missingId;
      }

      return new DialogLoginBinding((CardView) rootView, etAccount, etPwd, ivClose, tvDialogConfirm,
          tvDialogToRegister);
    }
    // If etAccount is found but etPwd is not, the message names the etPwd resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
