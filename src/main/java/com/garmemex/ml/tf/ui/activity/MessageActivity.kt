/*
 * Shows a vertical list of message rows built locally, not loaded: initView attaches MsgAdapter to
 * rvList and fills it with two SYSTEM-type and four USER-type MsgBean items. Tapping any row opens
 * WorksReceiptLikeActivity for the current user.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.MsgBean
import com.garmemex.ml.tf.databinding.ActivityFragmentListBinding
import com.garmemex.ml.tf.ui.adapter.MsgAdapter
import com.garmemex.ml.tf.ui.adapter.MsgType
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.ext.vertical

class MessageActivity : BaseActivity<MsgViewModel, ActivityFragmentListBinding>() {

    /**
     * The adapter is created with the activity, so it already exists when initView attaches it and
     * adds rows.
     */
    private val mAdapter = MsgAdapter()

    override fun showToolBar(): Boolean {
        return true
    }


    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvList.adapter = mAdapter
        mBind.rvList.vertical()

        // Fixed set of placeholder message entries
        mAdapter.add(MsgBean().setType(MsgType.SYSTEM.type))
        mAdapter.add(MsgBean().setType(MsgType.SYSTEM.type))
        mAdapter.add(MsgBean().setType(MsgType.USER.type))
        mAdapter.add(MsgBean().setType(MsgType.USER.type))
        mAdapter.add(MsgBean().setType(MsgType.USER.type))
        mAdapter.add(MsgBean().setType(MsgType.USER.type))

        // Position and item are not read, so every row opens the same screen keyed by
        // AppLiveData.user.id rather than by the tapped MsgBean.
        mAdapter.setOnItemClickListener { adapter, itemView, position ->
            WorksReceiptLikeActivity.newInstance(this, AppLiveData.user.id)
        }

    }

    override fun initLiveData() {
        super.initLiveData()
        mViewModel.msgLiveData.observe(this, Observer {
        })
    }
}
