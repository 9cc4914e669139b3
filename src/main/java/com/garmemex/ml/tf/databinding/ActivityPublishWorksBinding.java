/*
 * Binds the works-publishing layout, rooted at a LinearLayoutCompat, to eighteen typed child
 * references. inflate creates the view tree and always finishes in bind. bind resolves every child
 * by id in a fixed order and builds the holder only when all of them are found. Several fields use
 * the app's own widget classes or a third-party SwipeRecyclerView, so the layout must declare
 * views assignable to those types under these ids.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.AppRadioButton;
import com.garmemex.ml.tf.app.widget.CommonEditView;
import com.garmemex.ml.tf.app.widget.CommonTextView;
import com.garmemex.ml.tf.app.widget.TabRecyclerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityPublishWorksBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class, so getRoot returns a LinearLayoutCompat without
   * callers casting.
   */
  private final LinearLayoutCompat rootView;

  public final CardView cvVideoCover;

  public final CardView cvVideoFile;

  public final CommonEditView etContent;

  public final AppCompatImageView ivUploadVideoDel;

  public final AppCompatImageView ivVideoCover;

  public final AppCompatImageView ivVideoFile;

  public final LinearLayout layLabelList;

  public final LinearLayout layUploadImg;

  public final ConstraintLayout layUploadVideo;

  public final LinearLayout llCharge;

  public final AppRadioButton rbCharge;

  public final AppRadioButton rbFree;

  public final TabRecyclerView rvTab;

  public final SwipeRecyclerView rvUploadImg;

  public final RecyclerView rvWorksLabel;

  public final TextView tvAllClear;

  public final AppCompatTextView tvContentCount;

  public final CommonTextView tvPublish;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind:
   * many parameters share a type, so swapping two CardView or AppRadioButton arguments would
   * compile but bind the wrong views.
   */
  private ActivityPublishWorksBinding(final LinearLayoutCompat rootView,
      final CardView cvVideoCover, final CardView cvVideoFile,
      final CommonEditView etContent,
      final AppCompatImageView ivUploadVideoDel,
      final AppCompatImageView ivVideoCover,
      final AppCompatImageView ivVideoFile, final LinearLayout layLabelList,
      final LinearLayout layUploadImg,
      final ConstraintLayout layUploadVideo, final LinearLayout llCharge,
      final AppRadioButton rbCharge, final AppRadioButton rbFree,
      final TabRecyclerView rvTab, final SwipeRecyclerView rvUploadImg,
      final RecyclerView rvWorksLabel, final TextView tvAllClear,
      final AppCompatTextView tvContentCount,
      final CommonTextView tvPublish) {
    this.rootView = rootView;
    this.cvVideoCover = cvVideoCover;
    this.cvVideoFile = cvVideoFile;
    this.etContent = etContent;
    this.ivUploadVideoDel = ivUploadVideoDel;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoFile = ivVideoFile;
    this.layLabelList = layLabelList;
    this.layUploadImg = layUploadImg;
    this.layUploadVideo = layUploadVideo;
    this.llCharge = llCharge;
    this.rbCharge = rbCharge;
    this.rbFree = rbFree;
    this.rvTab = rvTab;
    this.rvUploadImg = rvUploadImg;
    this.rvWorksLabel = rvWorksLabel;
    this.tvAllClear = tvAllClear;
    this.tvContentCount = tvContentCount;
    this.tvPublish = tvPublish;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached, and its layout_ attributes have no container to
   * turn them into layout params.
   */
  public static ActivityPublishWorksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching on its own while parent still supplies layout
   * params. addView runs before bind, and a null parent with attachToParent true throws there.
   */
  public static ActivityPublishWorksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView and follow field order. A null result jumps out of the labelled
   * block with id left at that step, so if both etContent and tvPublish are absent, the error
   * names etContent.
   */
  public static ActivityPublishWorksBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvVideoCover;
      // findChildViewById is generic and takes its result type from the variable. A view of
      // another class under this id therefore throws ClassCastException here instead of being
      // reported as missing.
      CardView cvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoCover == null) {
        break missingId;
      }

      id = R.id.cvVideoFile;
      CardView cvVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (cvVideoFile == null) {
        break missingId;
      }

      id = R.id.etContent;
      CommonEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivUploadVideoDel;
      AppCompatImageView ivUploadVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadVideoDel == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoFile;
      AppCompatImageView ivVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFile == null) {
        break missingId;
      }

      id = R.id.layLabelList;
      LinearLayout layLabelList = ViewBindings.findChildViewById(rootView, id);
      if (layLabelList == null) {
        break missingId;
      }

      id = R.id.layUploadImg;
      LinearLayout layUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (layUploadImg == null) {
        break missingId;
      }

      id = R.id.layUploadVideo;
      ConstraintLayout layUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (layUploadVideo == null) {
        break missingId;
      }

      id = R.id.llCharge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.rbCharge;
      AppRadioButton rbCharge = ViewBindings.findChildViewById(rootView, id);
      if (rbCharge == null) {
        break missingId;
      }

      id = R.id.rbFree;
      AppRadioButton rbFree = ViewBindings.findChildViewById(rootView, id);
      if (rbFree == null) {
        break missingId;
      }

      id = R.id.rvTab;
      TabRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rvUploadImg;
      // SwipeRecyclerView, like the app widget types above, is inferred the same way, so the view
      // under rvUploadImg must be assignable to it.
      SwipeRecyclerView rvUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImg == null) {
        break missingId;
      }

      id = R.id.rvWorksLabel;
      RecyclerView rvWorksLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvWorksLabel == null) {
        break missingId;
      }

      id = R.id.tvAllClear;
      TextView tvAllClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClear == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      AppCompatTextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      CommonTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root cast still throws
      // ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityPublishWorksBinding((LinearLayoutCompat) rootView, cvVideoCover, cvVideoFile,
          etContent, ivUploadVideoDel, ivVideoCover, ivVideoFile, layLabelList, layUploadImg,
          layUploadVideo, llCharge, rbCharge, rbFree, rvTab, rvUploadImg, rvWorksLabel, tvAllClear,
          tvContentCount, tvPublish);
    }
    // The String and the block label can both be called missingId because Java keeps labels and
    // variables in separate namespaces. The message carries the full resource name, such as
    // "<package>:id/tvPublish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
