/*
 * Shows a paged list of one user's works that received likes, with pull-to-refresh and load-more.
 * Pages come from MsgViewModel.getLikedWorks, where true asks for the first page and false for the
 * next. The first page loads in initData. Each emission of likedWorksLiveData is appended to the
 * adapter and closes any pending refresh or load-more. Tapping a row opens its liker list, and
 * tapping tvFocusAllLiker follows all users who liked that work.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.databinding.ActivityFragmentListBinding
import com.garmemex.ml.tf.ui.adapter.WorksReceiptLikeAdapter
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel

import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.vertical

class WorksReceiptLikeActivity : BaseActivity<MsgViewModel, ActivityFragmentListBinding>() {

    private val mAdapter: WorksReceiptLikeAdapter = WorksReceiptLikeAdapter()
    /**
     * Falls back to 0 when the launch intent has no userId extra.
     */
    private var userId: Long = 0
    override fun initView(savedInstanceState: Bundle?) {
        userId = intent.getLongExtra("userId", 0)
        mToolbar.setCenterTitle(R.string.get_like_work)
        mBind.rvList.adapter = mAdapter
        mBind.rvList.vertical()
        mBind.smartRefresh.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }

        mBind.smartRefresh.refresh {
            // Clears rows before requesting page one, because the observer only appends and would
            // otherwise duplicate the list.
            mAdapter.clearList()
            mViewModel.getLikedWorks(true, userId)
        }.loadMore {
            mViewModel.getLikedWorks(false, userId)

        }

    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemClickListener { _, _, position ->
            WorksGetLikeUsersActivity.newInstance(this@WorksReceiptLikeActivity, mAdapter.items[position])
        }.addOnItemChildClickListener(R.id.tvFocusAllLiker) { _, _, position ->
            mViewModel.focusAllUser(mAdapter.items[position].info.artifactId)?.observe(this@WorksReceiptLikeActivity) {
                ToastUtils.show(getString(R.string.suc_focus_all_user))
            }

        }
    }

    override fun initData() {
        mViewModel.getLikedWorks(true, userId)

    }

    override fun initLiveData() {
        super.initLiveData()
        mBind.smartRefresh.showOrHideEmpty(true)
        mViewModel.likedWorksLiveData.observe(this) {
            mAdapter.addRows(it)
            mBind.smartRefresh.finishRefresh()
            // Ends load-more and disables further paging once the adapter reports no more data.
            mBind.smartRefresh.finishLoadMore().setNoMoreData(mAdapter.isNoMore())
            mBind.smartRefresh.showOrHideEmpty(mAdapter)

        }
        // Observes loginEvent with an empty body, so login changes trigger no reload here.
        AppLiveData.loginEvent.observe(this) { }
    }

    companion object {
        fun newInstance(context: Context, userId: Long) {
            Intent(context, WorksReceiptLikeActivity::class.java)
                .apply {
                    putExtra("userId", userId)
                }
                .run {
                    context.startActivity(this)
                }
        }
    }

    override fun showToolBar(): Boolean = true
}
