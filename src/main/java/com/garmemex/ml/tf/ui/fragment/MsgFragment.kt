/*
 * Builds the message tab as a fixed seven-row list: three summary rows for received likes, new
 * fans and system notices, plus an app-version row, with separator rows in between. initView
 * creates the rows once per view and wires each click to its screen. lazyLoadData runs on every
 * resume and on pull-to-refresh, and fills the rows from view-model requests when a user is logged
 * in. Every update writes into the adapter's row at a fixed index and then notifies that index, so
 * the row order and the POSITION constants must agree.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import android.view.View
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.MsgBean
import com.garmemex.ml.tf.databinding.ActivityFragmentListBinding
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.NoticeListActivity
import com.garmemex.ml.tf.ui.activity.UserFocusFansActivity
import com.garmemex.ml.tf.ui.activity.WorksReceiptLikeActivity
import com.garmemex.ml.tf.ui.adapter.MsgAdapter
import com.garmemex.ml.tf.ui.adapter.MsgType
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.isNewVersion
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.statusPadding
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.util.decoration.SpaceItemDecoration

/**
 * Row indices into the list built in initView. Even positions hold content rows and the odd ones
 * between them are separators, so adding or reordering a row means renumbering these.
 */
private const val POSITION_LIKED_ARTICLES = 0

private const val POSITION_FANS = 2

private const val POSITION_SYSTEM_NOTIFICATIONS = 4

private const val POSITION_UPDATE_VERSION = 6

class MsgFragment : BaseFragment<MsgViewModel, ActivityFragmentListBinding>() {

    private val mAdapter: MsgAdapter = MsgAdapter()

    /**
     * Backing rows handed to the adapter; later code reaches them through mAdapter.items by index
     * rather than through this field.
     */
    private var messageItems: MutableList<MsgBean> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {
        // The status-bar padding and the 55.toPx() bottom padding are applied only when the host
        // is MainActivity.
        if (mActivity is MainActivity) {
            mBind.root.setPadding(0, 0, 0, 55.toPx())
            mBind.root.statusPadding()
        }

        mBind.smartRefresh.refresh {
            lazyLoadData()
            // Logged out nothing is requested, so the pull ends here
            AppLiveData.ifLoginOrNot({}, { mBind.smartRefresh.finishRefresh() })
        }
        // The list is a fixed set of rows, so there is nothing to page in.
        mBind.smartRefresh.setEnableLoadMore(false)


        mBind.rvList.adapter = mAdapter

        mBind.rvList.vertical()
            .addItemDecoration(SpaceItemDecoration(0, 20.toPx()))
        // A new view of the same fragment starts the rows again
        messageItems.clear()
        // The first row, at index 0, starts with the placeholder text shown when no likes have
        // been received.
        messageItems.add(
            MsgBean().setType(MsgType.SYSTEM.type).apply {
                title = getString(R.string.no_receipt_like_works)
                content = getString(R.string.no_receipt_like_works_tips)
            }
        )
        messageItems.add(
            MsgBean().setType(MsgType.UNDERLINE.type)
        )
        messageItems.add(
            MsgBean().setType(MsgType.SYSTEM.type).apply {
                title = getString(R.string.no_fans_focus_you)
                content = getString(R.string.no_fans_focus_you_tips)
            }
        )
        messageItems.add(
            MsgBean().setType(MsgType.UNDERLINE.type)
        )
        // The notices row keeps this title; lazyLoadData only ever changes its content and dot.
        messageItems.add(
            MsgBean().setType(MsgType.SYSTEM.type).apply {
                title = getString(R.string.system_notifications)
            }
        )
        messageItems.add(
            MsgBean().setType(MsgType.UNDERLINE.type)
        )
        // The last row, at index 6, carries no text; getNewVersion attaches the version data to
        // it.
        messageItems.add(
            MsgBean().setType(MsgType.USER.type)
        )

        mAdapter.items = messageItems

        // Positions map to screens through the constants; separator rows match no branch.
        mAdapter.setOnItemClickListener { _, view, position ->
            when (position) {
                POSITION_LIKED_ARTICLES -> {
                    WorksReceiptLikeActivity.newInstance(requireActivity(), AppLiveData.user.id)
                }
                POSITION_FANS -> {
                    UserFocusFansActivity.newInstance(requireActivity(), 1, AppLiveData.user.id)
                }
                POSITION_SYSTEM_NOTIFICATIONS -> {
                    NoticeListActivity.newInstance(requireActivity())
                }
                POSITION_UPDATE_VERSION -> {
                    getNewVersion(true)
                }
            }
            // Runs for every tapped row and hides its vCircle view; the ?. does nothing for
            // layouts without that view.
            view.findViewById<View>(R.id.vCircle)?.gone()
        }
    }

    /**
     * Fetches version info, always stores it in row 6 and then notifies that row. The show flag
     * decides whether the user also gets feedback. With true (a tap on the row), a toast appears
     * when the app is already current, and the update dialog appears otherwise. With false (from
     * lazyLoadData), the row is updated silently.
     */
    private fun getNewVersion(show: Boolean) {
        mViewModel.getVersion()?.observe(this) {
            if (show){
                if (!it.versionNo.isNewVersion()) {
                    ToastUtils.show(R.string.current_version_newest)
                }else {
                    DialogManager.updateNewVersion(mActivity(), it)
                }
            }
            mAdapter.items[POSITION_UPDATE_VERSION].apply {
                versionBean = it
            }
            mAdapter.notifyItemChanged(POSITION_UPDATE_VERSION)
        }
    }

    override fun initLiveData() {

        // Both events only rebind their row from the data it already holds; fresh counts arrive
        // through lazyLoadData.
        AppLiveData.likeYourWorksMsgLiveData.observe(this) {
            mAdapter.notifyItemChanged(POSITION_LIKED_ARTICLES)
            // 新增了 作品 需要更新
        }
        AppLiveData.newFansMsgLiveData.observe(this) {
            mAdapter.notifyItemChanged(POSITION_FANS)
            // 新增了 粉丝 需要更新
        }

        /**
         * liveData 观察 登录
         */
        AppLiveData.loginEvent.observe(this) {
        }
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // A failed request ends a pull too, not only the user-info answer
        mBind.smartRefresh.finishRefresh()
    }

    /**
     * Rows are refetched on each resume, so counts are reloaded after returning from a screen
     * opened by a click.
     */
    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()


        // Nothing is requested when logged out; the rows then keep whatever text they last had.
        AppLiveData.ifLoginRun {user->
            // 收到的赞
            mViewModel.getAllLikedUsers(user.id)?.observe(this) { response ->
                val likedArticles = mAdapter.items[POSITION_LIKED_ARTICLES]
                // A non-zero total turns the row into a summary. The first three liker names,
                // joined with a full-width comma, become the title, and the total goes into the
                // formatted content. For example, pageData of five users A to E with total 5 gives
                // the title A，B，C and content formatted with 5.
                if (response.total != 0) {
                    val title = StringBuilder()
                    response.pageData?.forEachIndexed { index, user ->
                        if (index > 2) return@forEachIndexed
                        // The separator goes before every name but the first, so no comma leads or
                        // trails.
                        if (index > 0) {
                            title.append("，")
                        }
                        title.append(user.nickName)
                    }
                    likedArticles.title = title.toString()
                    likedArticles.content = String.format(getString(R.string.receipt_like_works_tips), response.total)
                    likedArticles.isShowPoint = true
                } else {
                    likedArticles.title = getString(R.string.no_receipt_like_works)
                    likedArticles.content = getString(R.string.no_receipt_like_works_tips)
                    likedArticles.isShowPoint = false
                }
                mAdapter.notifyItemChanged(POSITION_LIKED_ARTICLES)
            }
            // 粉丝
            mViewModel.getUserInfo(user.id)?.observe(this) { userBean ->
                mBind.smartRefresh.finishRefresh()
                // This user-info answer is what ends the pull-to-refresh, before any fans request
                // is made.
                val fans = mAdapter.items[POSITION_FANS]
                // A null fansCount counts as zero. Only a positive count leads to the fans list
                // request; otherwise the placeholder text is restored at once without a second
                // call.
                if ((userBean.fansCount ?: 0) > 0) {
                    mViewModel.getFans(user.id)?.observe(this) { response ->
                        if (response.total != 0) {
                            val title = StringBuilder()
                            // The same three-name rule as the likes row.
                            response.pageData?.forEachIndexed { index, user ->
                                if (index > 2) return@forEachIndexed
                                if (index > 0) {
                                    title.append("，")
                                }
                                title.append(user.nickName)
                            }
                            fans.title = title.toString()
                            fans.content = String.format(getString(R.string.fans_focus_you_tips), response.total)
                            fans.isShowPoint = true
                        } else {
                            fans.title = getString(R.string.no_fans_focus_you)
                            fans.content = getString(R.string.no_fans_focus_you_tips)
                            fans.isShowPoint = false
                        }
                        mAdapter.notifyItemChanged(POSITION_FANS)
                    }
                } else {
                    fans.title = getString(R.string.no_fans_focus_you)
                    fans.content = getString(R.string.no_fans_focus_you_tips)
                    fans.isShowPoint = false
                    mAdapter.notifyItemChanged(POSITION_FANS)
                }
            }

            // Passing false refreshes the version row without a toast or dialog.
            getNewVersion( false )

            // 通知
            mViewModel.getAllNotifications()?.observe(this) { response ->
                val notices = mAdapter.items[POSITION_SYSTEM_NOTIFICATIONS]
                // Up to five notice titles, indices 0 to 4, are joined into the content line; the
                // row title set in initView is left as it is.
                if (response.total != 0) {
                    val title = StringBuilder()
                    response.pageData?.forEachIndexed { index, notice ->
                        if (index > 4) return@forEachIndexed
                        if (index > 0) {
                            title.append("，")
                        }
                        title.append(notice.noticeTitle)
                    }
                    notices.content = title.toString()
                    notices.isShowPoint = true
                } else {
                    // With no notices only the dot is cleared; the content is not rewritten.
                    notices.isShowPoint = false
                }
                mAdapter.notifyItemChanged(POSITION_SYSTEM_NOTIFICATIONS)
            }
        }
    }

    companion object {
        /**
         * Kotlin中static 静态方法定义
         */
        fun newInstance(): MsgFragment {

            // The bundle carries no entries; it only gives the fragment a non-null arguments
            // object.
            val args = Bundle()

            val fragment = MsgFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
