/*
 * Shows two paged user lists for one user, the users they follow and the users following them, in
 * a single RecyclerView, and a tab strip in the toolbar picks which adapter it shows. The user id
 * comes from the launching intent and falls back to the logged-in user. isMe picks the tab titles
 * and is passed to both adapters. initData asks for the first page of both lists, and the view
 * model's two LiveData streams fill each adapter. Pull-to-refresh clears and reloads both lists,
 * while load-more fetches only the visible one. Follow toggles broadcast the changed bean through
 * AppLiveData.focusUserEvent so rows for the same id in either list are redrawn.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.garmemex.ml.tf.app.widget.TabRecyclerView
import com.garmemex.ml.tf.databinding.ActivityFocusFansBinding
import com.garmemex.ml.tf.ui.adapter.UserFocusFansAdapter
import com.garmemex.ml.tf.ui.viewmodel.UserTrafficViewModel
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.util.decoration.DividerOrientation

class UserFocusFansActivity : BaseActivity<UserTrafficViewModel, ActivityFocusFansBinding>() {

    private lateinit var mFocusAdapter: UserFocusFansAdapter
    private lateinit var mFansAdapter: UserFocusFansAdapter
    private lateinit var rvTabRecyclerView: TabRecyclerView
    /**
     * Zero means no id was given; initPreView replaces it before anything else reads it.
     */
    var userId: Long = 0

    override fun initPreView() {
        // getLongExtra returns 0 when the "userId" extra is absent.
        userId = intent?.getLongExtra("userId", 0)!!
        // For example, a launch with userId 0 shows the logged-in user's own lists, and isMe is
        // then true.
        userId = if (userId == 0L) AppLiveData.user.id else userId
        // The first argument is 0 for the follow list and 1 for the fans list. Both adapters are
        // built here because initView and initEvent use them right away.
        mFocusAdapter = UserFocusFansAdapter(0, isMe())
        mFansAdapter = UserFocusFansAdapter(1, isMe())
    }

    private fun isMe(): Boolean {
        return userId == AppLiveData.user.id
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            rvUserFocusFans.vertical().divider {
                setColor(getColorExt(R.color.white_30))
                setBackground(Color.BLACK)
                setDivider(1.dp)
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
                setMargin(22, 22)
            }
            // On each tab change the callback swaps the adapter, updates the empty view and
            // restores that adapter's no-more-data flag, so the load-more state follows the list
            // that is shown.
            rvTabRecyclerView = TabRecyclerView(this@UserFocusFansActivity)
                .initRv(
                    arrayOf(
                        if (isMe()) R.string.my_focus else R.string.his_focus,
                        if (isMe()) R.string.my_fans else R.string.his_fans
                    ),
                    defaultPosition = intent.getIntExtra("type", 0)
                ) { it ->
                    if (it == 0) {
                        rvUserFocusFans.setAdapter(mFocusAdapter.apply { smartRefresh.showOrHideEmpty(this) })
                        smartRefresh.setNoMoreData(mFocusAdapter.isNoMore())
                    } else {
                        rvUserFocusFans.setAdapter(mFansAdapter.apply { smartRefresh.showOrHideEmpty(this) })
                        smartRefresh.setNoMoreData(mFansAdapter.isNoMore())
                    }
                }
            mToolbar.addCenterView(rvTabRecyclerView)
            rvTabRecyclerView.setPadding(10.toPx(), 0, 10.toPx(), 0)
            // Sets the adapter for the starting tab, which comes from the "type" extra.
            if (rvTabRecyclerView.position() == 0) {
                rvUserFocusFans.setAdapter(mFocusAdapter.apply { smartRefresh.showOrHideEmpty(this) })
            } else {
                rvUserFocusFans.setAdapter(mFansAdapter.apply { smartRefresh.showOrHideEmpty(this) })
            }
        }
    }


    override fun showToolBar(): Boolean {
        return true
    }

    override fun initEvent() {
        mBind.smartRefresh.refresh {
            // Both adapters are cleared because initData requests first pages for both lists, not
            // only the visible one.
            mFocusAdapter.clearList()
            mFansAdapter.clearList()
            initData()
        }.loadMore {
            // Only the visible tab's list gets its next page. It passes false where initData
            // passes true.
            if (rvTabRecyclerView.position() == 0) {
                mViewModel.getFocusList(false, userId)
            } else {
                mViewModel.getFansList(false, userId)
            }
        }
        // Tapping a row opens that user's profile.
        mFocusAdapter.setOnItemClickListener { _, _, position ->
            mFocusAdapter.items[position].let {
                UserActivity.newInstance(this, it.id)
            }
        }
        // This needs a login, and isEnabledDelay gates repeat taps on the button. The request
        // sends the inverse of the row's isFocus. When it is answered, setFocus updates the bean,
        // the button's check state follows it, and the bean is broadcast to the other list.
        mFocusAdapter.addOnItemChildClickListener(R.id.tvUserFocus) { _, view, position ->
            AppLiveData.ifLoginRun {
                isEnabledDelay(view) {
                    mFocusAdapter.items[position].run {
                        mViewModel.focusUser(id, !isFocus)?.observe(this@UserFocusFansActivity, {
                            setFocus()
                            (view as CommonTextView).setCheck(isFocus)
                            AppLiveData.focusUserEvent.value = this
                        })
                    }
                }
            }
        }.addOnItemChildClickListener(R.id.tvUserDelFans) { _, _, position ->
            mFocusAdapter.run {
                // Removes the row from this adapter only; no request is sent here.
                remove(items[position])
            }
        }
        mFansAdapter.setOnItemClickListener { _, _, position ->
            mFansAdapter.items[position].let {
                UserActivity.newInstance(this, it.id)
            }
        }
        mFansAdapter.addOnItemChildClickListener(R.id.tvUserFocus) { _, view, position ->
            AppLiveData.ifLoginRun {
                isEnabledDelay(view) {
                    mFansAdapter.items[position].run {
                        mViewModel.focusUser(id, !isFocus)?.observe(this@UserFocusFansActivity, {
                            setFocus()
                            (view as CommonTextView).setCheck(isFocus)
                            AppLiveData.focusUserEvent.value = this
                        })
                    }
                }
            }
        }.addOnItemChildClickListener(R.id.tvUserDelFans) { _, view, position ->
            AppLiveData.ifLoginRun {
                isEnabledDelay(view) {
                    mFansAdapter.items[position].run {
                        // The fan row is removed only when the server answers. The empty view is
                        // refreshed only while the fans list is the one shown.
                        mViewModel.delUserFan(id)?.observe(this@UserFocusFansActivity, {
                            mFansAdapter.remove(this)
                            if (mBind.rvUserFocusFans.adapter == mFansAdapter) {
                                mBind.smartRefresh.showOrHideEmpty(mFansAdapter)
                            }
                        })
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.getFocusList(true, userId)
        mViewModel.getFansList(true, userId)
    }

    override fun initLiveData() {
        super.initLiveData()
        // The empty view changes only if the adapter that received rows is the one displayed.
        mViewModel.focusLiveData.observe(this, {
            mFocusAdapter.addRows(it).apply {
                if (mBind.rvUserFocusFans.adapter == this) {
                    mBind.smartRefresh.showOrHideEmpty(this)
                }
            }
            mBind.smartRefresh.finishRefresh()
            // The no-more-data flag is read from the displayed adapter, not the one just loaded,
            // because the SmartRefresh state is shared by both tabs. The cast assumes an adapter
            // is already set.
            mBind.smartRefresh.finishLoadMore().setNoMoreData((mBind.rvUserFocusFans.adapter as UserFocusFansAdapter).isNoMore())
        })
        mViewModel.fansLiveData.observe(this, {
            mFansAdapter.addRows(it).apply {
                if (mBind.rvUserFocusFans.adapter == this) {
                    mBind.smartRefresh.showOrHideEmpty(this)
                }
            }
            mBind.smartRefresh.finishRefresh()
            mBind.smartRefresh.finishLoadMore().setNoMoreData((mBind.rvUserFocusFans.adapter as UserFocusFansAdapter).isNoMore())
        })
        // Rows whose bean equals the broadcast one are skipped, and that includes the bean that
        // was just toggled. Other beans with the same id call setFocus and are redrawn, so both
        // lists stay consistent.
        AppLiveData.focusUserEvent.observe(this, { user ->
            mFocusAdapter.items.forEachIndexed { index, userBean ->
                if (userBean.id == user.id && userBean != user) {
                    userBean.setFocus()
                    mFocusAdapter.notifyItemChanged(index)
                }
            }
            mFansAdapter.items.forEachIndexed { index, userBean ->
                if (userBean.id == user.id && userBean != user) {
                    userBean.setFocus()
                    mFansAdapter.notifyItemChanged(index)
                }
            }
        })
    }

    companion object {
        /**
         * position picks the starting tab, 0 for follows and 1 for fans. A userId of 0 shows the
         * logged-in user.
         */
        fun newInstance(context: Context, position: Int = 0, userId: Long) {
            val intent = Intent(context, UserFocusFansActivity::class.java)
            intent.putExtra("type", position)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
