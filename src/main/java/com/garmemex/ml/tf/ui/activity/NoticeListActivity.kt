/*
 * Shows a paged list of notices backed by MsgViewModel. initData requests the first page,
 * pull-to-refresh clears the adapter and requests again with true, and load-more requests with
 * false. Every result on notificationsLiveData is appended with addRows. After that, both
 * indicators are finished, the no-more-data flag is taken from the adapter and the empty view is
 * updated. Tapping a row opens NoticeDetailActivity with that row's NoticeBean.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.databinding.ActivityFragmentListBinding
import com.garmemex.ml.tf.ui.adapter.NotificationListAdapter
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.vertical

class NoticeListActivity : BaseActivity<MsgViewModel, ActivityFragmentListBinding>() {

    private val mAdapter = NotificationListAdapter()

    override fun showToolBar(): Boolean {
        return true
    }

    companion object {
        fun newInstance(context: Context) {
            val intent = Intent(context, NoticeListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.hideCenterTitle()
        mToolbar.disableUnderline()

        mBind.rvList.adapter = mAdapter
        mBind.rvList.vertical()

        mBind.smartRefresh.setEnableRefresh(true)
        mBind.smartRefresh.setEnableLoadMore(true)
        mBind.smartRefresh.refresh {
            // The observer only appends, so clearing first keeps a refresh from showing the old
            // rows twice.
            mAdapter.clearList()
            mViewModel.getNotifications(true)
        }.loadMore {
            mViewModel.getNotifications(false)
        }
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemClickListener { adapter, itemView, p ->
            NoticeDetailActivity.newInstance(this, mAdapter.items[p])
        }
    }

    override fun initData() {
        mViewModel.getNotifications(true)
    }

    override fun initLiveData() {
        super.initLiveData()
        mBind.smartRefresh.showOrHideEmpty(true)
        mViewModel.notificationsLiveData.observe(this) {
            mAdapter.addRows(it)
            mBind.smartRefresh.finishRefresh()
            // finishLoadMore returns the refresh layout, which lets setNoMoreData be chained;
            // isNoMore decides whether further load-more is blocked.
            mBind.smartRefresh.finishLoadMore().setNoMoreData(mAdapter.isNoMore())
            // This runs after every result, so the empty view follows the adapter's current
            // contents.
            mBind.smartRefresh.showOrHideEmpty(mAdapter)
        }
        AppLiveData.loginEvent.observe(this) {
        }
    }
}
