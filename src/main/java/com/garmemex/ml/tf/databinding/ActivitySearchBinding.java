/*
 * Binds the search layout, rooted at a ConstraintLayout, to two constraint Groups, a FrameLayout,
 * four RecyclerViews, a tab list, a SmartRefreshLayout and two text views. inflate builds the view
 * tree and passes it to bind. bind finds each child by id and constructs the holder only after
 * every lookup succeeds; the first id that cannot be found becomes the message of a
 * NullPointerException. The resource ids group_search_record_hot and group_search_result back the
 * fields groupSearchRecordHot and groupSearchResult.
 */
package com.garmemex.ml.tf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmemex.ml.tf.R;
import com.garmemex.ml.tf.app.widget.TabRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own; it references views by id and applies its
   * visibility to them, so a set of views can be shown or hidden together.
   */
  public final Group groupSearchRecordHot;

  public final Group groupSearchResult;

  public final FrameLayout layRootEmpty;

  public final RecyclerView rvSearchHot;

  public final RecyclerView rvSearchRecord;

  public final RecyclerView rvSearchResult;

  public final RecyclerView rvSearchUser;

  public final TabRecyclerView rvTab;

  public final SmartRefreshLayout smartRefresh;

  public final AppCompatTextView tvSearchHot;

  public final AppCompatTextView tvSearchRecord;

  private ActivitySearchBinding(final ConstraintLayout rootView,
      final Group groupSearchRecordHot, final Group groupSearchResult,
      final FrameLayout layRootEmpty, final RecyclerView rvSearchHot,
      final RecyclerView rvSearchRecord, final RecyclerView rvSearchResult,
      final RecyclerView rvSearchUser, final TabRecyclerView rvTab,
      final SmartRefreshLayout smartRefresh,
      final AppCompatTextView tvSearchHot,
      final AppCompatTextView tvSearchRecord) {
    this.rootView = rootView;
    this.groupSearchRecordHot = groupSearchRecordHot;
    this.groupSearchResult = groupSearchResult;
    this.layRootEmpty = layRootEmpty;
    this.rvSearchHot = rvSearchHot;
    this.rvSearchRecord = rvSearchRecord;
    this.rvSearchResult = rvSearchResult;
    this.rvSearchUser = rvSearchUser;
    this.rvTab = rvTab;
    this.smartRefresh = smartRefresh;
    this.tvSearchHot = tvSearchHot;
    this.tvSearchRecord = tvSearchRecord;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does when asked, and it throws NullPointerException if
   * parent is null.
   */
  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The groups are checked first, so a layout missing both group_search_result and smartRefresh
   * reports group_search_result.
   */
  public static ActivitySearchBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The resource id uses underscores while the local and field are camelCase, so a failure
      // message here shows group_search_record_hot.
      id = R.id.group_search_record_hot;
      Group groupSearchRecordHot = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchRecordHot == null) {
        break missingId;
      }

      id = R.id.group_search_result;
      Group groupSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchResult == null) {
        break missingId;
      }

      id = R.id.layRootEmpty;
      FrameLayout layRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layRootEmpty == null) {
        break missingId;
      }

      id = R.id.rvSearchHot;
      RecyclerView rvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHot == null) {
        break missingId;
      }

      id = R.id.rvSearchRecord;
      RecyclerView rvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchRecord == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.rvSearchUser;
      RecyclerView rvSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUser == null) {
        break missingId;
      }

      id = R.id.rvTab;
      // TabRecyclerView is an app widget, so the view under rvTab must be of that class or a
      // subclass; otherwise this throws ClassCastException instead of the missing-view error.
      TabRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvSearchHot;
      AppCompatTextView tvSearchHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHot == null) {
        break missingId;
      }

      id = R.id.tvSearchRecord;
      AppCompatTextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast to ConstraintLayout gives getRoot its
      // return type and throws ClassCastException for any other root class.
      return new ActivitySearchBinding((ConstraintLayout) rootView, groupSearchRecordHot,
          groupSearchResult, layRootEmpty, rvSearchHot, rvSearchRecord, rvSearchResult, rvSearchUser,
          rvTab, smartRefresh, tvSearchHot, tvSearchRecord);
    }
    // id still holds the failed lookup, so the message reads, for example, "Missing required view
    // with ID: <package>:id/group_search_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
