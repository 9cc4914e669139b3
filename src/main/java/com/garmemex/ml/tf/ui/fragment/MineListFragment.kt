/*
 * Shows one user's works as a three-column grid for the tab chosen by type, and loads them page by
 * page through UserInfoViewModel. Loads start from lazyLoadData, onLoadRetry, onResume or the
 * parent UserFragment's userInitData and userMoreData calls. Each load goes through getData, which
 * picks the view-model list for the type. setData then fills mWorksAdapter, ends the skeleton and
 * updates the parent's load-more footer. The same adapter feeds the player screen and the delete
 * flow, while live-data observers keep the list in step with login changes, newly published works
 * and the user being viewed.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.faltenreich.skeletonlayout.Skeleton
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.applySkeletonMy
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.LayoutListBinding
import com.garmemex.ml.tf.ui.activity.PublishWorksLabelActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.adapter.UserWorksSimpleAdapter
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.UserInfoViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible

/**
 *@功能 作品 图集 喜欢
 */
class MineListFragment : BaseFragment<UserInfoViewModel, LayoutListBinding>() {
    private var type = 0 // 0 视频 1图集 2我喜欢的
    private var userId: Long = 0

    override fun initPreView() {
        super.initPreView()
        arguments?.run {
            type = getInt("type", 0)
            userId = getLong("userId", 0L)
        }
    }

    /**
     * A userId of 0 counts as the signed-in user, so a fragment made without a user id gets the
     * own-profile behaviour.
     */
    private fun isMe() = userId == AppLiveData.user.id || userId == 0L

    companion object {
        fun newInstance(type: Int, userId: Long, mUserFragment: UserFragment) =
            MineListFragment().also {
                // The parent is kept only in this field, not in arguments, so a fragment created
                // without newInstance has it null, and setData then leaves the parent's footer
                // alone.
                it.mUserFragment = mUserFragment
                it.arguments = Bundle().apply {
                    putInt("type", type)
                    putLong("userId", userId)
                }
            }
    }

    private lateinit var emptyView: View
    var mUserFragment: UserFragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBind.run {
            // This list's own refresh and load-more are off; paging is driven from outside through
            // userInitData and userMoreData.
            listSmartRefresh.setEnableRefresh(false)
            listSmartRefresh.setEnableLoadMore(false)
            listSmartRefresh.setRefreshFooter(ClassicsFooter(context).apply {
                setAccentColor(getColorExt(R.color.white))
            })
            listRecyclerView.grid(3).setAdapter(mWorksAdapter)
            //空布局
            emptyView = View.inflate(context, R.layout.lay_empty_mine_list, null)
            layRootEmpty.addView(
                emptyView.gone(),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300.dp)
            )
            // Only the own profile shows the publish button in the empty view; for other users the
            // empty title says they have published nothing.
            if (isMe()) {
                emptyView.findViewById<View>(R.id.tvEmptyGoPublish)?.visible()
                    ?.clickNoRepeat {
                        toStartActivity(PublishWorksLabelActivity::class.java)
                    }
            } else {
                emptyView.findViewById<TextView>(R.id.tvEmptyTitle).setText(R.string.he_no_publish_works)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mWorksAdapter.setOnItemClickListener { _, _, position ->
            WorksPlayerActivity.playList = mWorksAdapter.items.toMutableList()
            // Any type other than 0 or 1 is sent to the player as the liked list.
            val worksType = when (type) {
                0 -> "VIDEO"
                1 -> "IMAGE"
                else -> "MY_LIKE"
            }
            WorksPlayerActivity.newInstance(
                requireActivity(),
                mWorksAdapter.items[position],
                userId,
                worksType
            )
        }
        // position is captured at click time and used again after the delete call returns, to
        // remove that row and show the empty view if the list is now empty.
        mWorksAdapter.addOnItemChildClickListener(R.id.ivUploadImgDel) { _, view, position ->
            isEnabledDelay(view) {
                DialogManager.commonConfirmLeft(
                    mActivity(),
                    getString(R.string.confirm_del_works),
                    confirm = {
                        mViewModel.delWorks(mWorksAdapter.items[position].info.artifactId)
                            ?.observe(this) {
                                mWorksAdapter.removeAt(position)
                                mBind.root.showOrHideEmpty(mWorksAdapter)
                            }
                    }
                )
            }
        }
    }

    override fun onLoadRetry() {
        getData(true)
    }

    override fun lazyLoadData() {
        onLoadRetry()
    }

    /**
     * Every resume reloads the first page, in addition to the load from lazyLoadData.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
    }

    fun userInitData() {
        // Loads only once the views are bound and the list is empty, so switching back to a filled
        // tab does not reload it.
        if (isInitBindView && mWorksAdapter.items.isEmpty()) {
            getData(true)
        }

    }

    fun userMoreData() {
        if (isInitBindView) {
            getData(false)
        }
    }

    fun userClearList() {
        if (isInitBindView && mWorksAdapter.items.isNotEmpty()) {
            mWorksAdapter.clearList()
        }
    }

    private var mSkeleton: Skeleton? = null
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            // On refresh the empty view is hidden, and any skeleton still shown is restored before
            // a new one is put over the grid, so only one skeleton is active at a time.
            mBind.root.showOrHideEmpty(false)
            mSkeleton?.let { if (it.isSkeleton()) it.showOriginal() }
            mSkeleton = mBind.listRecyclerView.applySkeletonMy(
                mActivity,
                R.layout.item_user_works,
                3,
                autoHide = 0L
            )
        }
        // A type outside 0 to 2 loads nothing.
        when (type) {
            0 -> mViewModel.getUserVideoList(isRefresh, userId)?.observe(this) {
                setData(isRefresh, it)
            }
            1 -> mViewModel.getUserImgList(isRefresh, userId)?.observe(this) {
                setData(isRefresh, it)
            }
            2 -> mViewModel.getUserLikeWorksList(isRefresh, userId)?.observe(this) {
                setData(isRefresh, it)
            }
        }
    }

    private fun setData(
        isRefresh: Boolean,
        response: ApiPagerResponse<WorksBean>
    ) {
        // A refresh replaces the rows and a later page is appended; for example, a refresh with 12
        // rows followed by a next page of 12 leaves 24 rows.
        if (isRefresh) {
            mWorksAdapter.clearList()
        }
        mWorksAdapter.addRows(response.pageData)
        mUserFragment?.run {
            // Inside run, mBind is the parent's binding, and its shared footer is updated only
            // when the parent's selected tab matches this fragment's type, so a hidden tab's load
            // does not end another tab's load-more.
            if (mBind.rvTab.position() == type) {
                mBind.smartRefresh.finishLoadMore()
                mBind.smartRefresh.setNoMoreData(mWorksAdapter.isNoMore())
            }
        }
        // The skeleton is only created on refresh, so only a refresh hides it here.
        if (isRefresh) mSkeleton!!.showOriginal()
        mBind.root.showOrHideEmpty(mWorksAdapter)
    }

    var mWorksAdapter = UserWorksSimpleAdapter()
    override fun initLiveData() {
        // Own profile: reload when the signed-in user id changes, and add newly published works.
        if (isMe()) {
            AppLiveData.loginEvent.observe(this) {
                if (userId != AppLiveData.user.id) {
                    userId = AppLiveData.user.id
                    lazyLoadData()
                }
            }
            //作品发布成功返回
            AppLiveData.publicWorksSucLiveData.observe(this) {
                // The value is the published work's tab: 0 video, 1 image.
                if (it != type) return@observe
                // Only the newest work is fetched, and its first row is inserted at index 0
                // instead of reloading the whole list.
                mViewModel.getUserNewWorks(userId, type)?.observe(this) {
                    if (!it.isEmpty()) {
                        mWorksAdapter.add(0, it.pageData[0])
                        mBind.root.showOrHideEmpty(false)
                    }
                }
            }
        } else {
            // Other user's profile: when the viewed user changes, the old rows are cleared and the
            // grid is scrolled to the top. This observer itself loads nothing; with the list now
            // empty, a later userInitData call loads the new user's rows.
            AppLiveData.workUserLiveData.observe(this) {
                if (userId != it.id) {
                    mBind.listRecyclerView.scrollToPosition(0)
                    userId = it.id
                    mBind.root.showOrHideEmpty(false)
                    mWorksAdapter.clearList()
                }
            }
        }
    }
}
