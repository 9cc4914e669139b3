/*
 * Search screen with a search box in the toolbar. Before a query it shows saved search history and
 * hot keywords. A query runs four view-model searches: combined works, users, videos and image
 * posts. Each result arrives through its own LiveData into its own adapter. The tab bar picks
 * which adapter is on screen, and refresh, load-more, like and follow events keep all four
 * adapters in step. History is stored in MMKV under "search_record" as a JSON list of strings.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.app.widget.CommonEditView
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.garmemex.ml.tf.data.response.SearchBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.ActivitySearchBinding
import com.garmemex.ml.tf.ui.adapter.MyBaseQuickAdapter
import com.garmemex.ml.tf.ui.adapter.SearchAdapter
import com.garmemex.ml.tf.ui.adapter.SearchHotAdapter
import com.garmemex.ml.tf.ui.adapter.SearchRecordAdapter
import com.garmemex.ml.tf.ui.adapter.SearchUsersAdapter
import com.garmemex.ml.tf.ui.viewmodel.SearchViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.hideKeyboard
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.scopeLife
import me.hgj.mvvmhelper.ext.setTextSelection
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.Utils

class SearchActivity : BaseActivity<SearchViewModel, ActivitySearchBinding>() {
    // 搜索 历史 热门 搜索作品 搜索用户 搜索视频 搜索图文

    private val onFocus: (View, UserBean) -> Unit = { view, bean ->

        AppLiveData.ifLoginRun {
            isEnabledDelay(view) {
                mViewModel.focusUser(bean.id, !bean.isFocus)?.observe(this) {
                    view.isEnabled = true
                    bean.setFocus()
                    (view as CommonTextView).setCheck(bean.isFocus)
                    AppLiveData.focusUserEvent.value = bean
                }
            }
        }
    }

    /**
     * Hot-keyword rows come from searchHot; each row's keyWords is used as the query when tapped.
     */
    private val mRecordAdapter = SearchRecordAdapter()
    private val mHotAdapter = SearchHotAdapter()
    /**
     * Combined-tab adapter. It is the only one given onFocus, and initLiveData reads its nested
     * mSearchUsersAdapter.
     */
    private val mSearchAdapter = SearchAdapter(onFocus)
    private val mUserAdapter = SearchUsersAdapter()
    /**
     * The video and image tabs use the same SearchAdapter type without a follow callback and share
     * click handling through initAdapter.
     */
    private val mWorksVideoAdapter = SearchAdapter()
    private val mWorksImgAdapter = SearchAdapter()


    /**
     * Clearing the box empties the text, so search() takes its blank branch and returns to
     * history/hot. Pressing enter runs the query.
     */
    private val mEtSearch by lazy {

        CommonEditView(this, CommonEditView.EDIT_SEARCH).apply {
            setOnClear {
                search()
            }
            setOnEnterListener {
                search()
            }
        }
    }


    override fun showToolBar(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // 自定义中间搜索框
        mToolbar.addCenterView<CommonEditView>(mEtSearch, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 38.toPx()))
        // The right-hand toolbar text calls onClickToolBarRight, which runs search().
        mToolbar.setOnClickRightText(R.string.search).getRightTv()?.textSize = 18f

        mBind.rvSearchRecord.adapter = mRecordAdapter
        mBind.rvSearchRecord.vertical()
        mBind.rvSearchHot.adapter = mHotAdapter
        mBind.rvSearchHot.vertical()

        // Tab order 0 combined, 1 users, 2 video, 3 image must match the index branches in
        // changeTab, changeLoadMore and the load-more handler.
        mBind.rvTab.initRv(
            arrayOf(R.string.zonghe, R.string.user, R.string.video, R.string.img)
        ) { position ->
            changeTab(position)
        }
        mBind.rvSearchResult.divider {
            setDivider(10.dp)
            setOrientation(DividerOrientation.GRID)
        }

        // 获取历史记录
        MMKV.defaultMMKV().decodeString("search_record", null)?.also {
            mRecordAdapter.submitList(
                GsonUtil.fromJson(
                    it,
                    Utils.parameterizedBy(List::class, String::class.java)
                )
            )
        }

        // The combined adapter in a two-column grid is the starting state, matching tab 0.
        mBind.rvSearchResult.grid(2)
        mBind.rvSearchResult.adapter = mSearchAdapter
    }


    /**
     * Tab 1 uses the separate vertical rvSearchUser list. Tabs 0, 2 and 3 share rvSearchResult and
     * only swap its adapter. Each branch refreshes the empty view for the adapter now shown, then
     * the no-more-data footer is synced.
     */
    private fun changeTab(position: Int) {
        // 综合 用户 视频 图文
        when (position) {
            0 -> {
                mBind.rvSearchResult.grid(2)
                mBind.rvSearchUser.gone()
                mBind.rvSearchResult.visible<RecyclerView>().apply {
                    adapter = mSearchAdapter.apply { mBind.smartRefresh.showOrHideEmpty(this) }
                }

            }

            1 -> {
                mBind.rvSearchResult.gone()
                mBind.rvSearchUser.vertical().visible<RecyclerView>().apply {
                    adapter = mUserAdapter.apply { mBind.smartRefresh.showOrHideEmpty(this) }
                }
            }
            2 -> {
                mBind.rvSearchResult.grid(2)
                mBind.rvSearchUser.gone()
                mBind.rvSearchResult.visible<RecyclerView>().apply {
                    adapter = mWorksVideoAdapter.apply { mBind.smartRefresh.showOrHideEmpty(this) }
                }
            }
            3 -> {
                mBind.rvSearchResult.grid(2)
                mBind.rvSearchUser.gone()
                mBind.rvSearchResult.visible<RecyclerView>().apply {
                    adapter = mWorksImgAdapter.apply { mBind.smartRefresh.showOrHideEmpty(this) }
                }
            }
        }

        changeLoadMore()

    }

    /**
     * Empties all four result adapters so a new query or refresh does not append to earlier
     * results.
     */
    private fun clearAdapter() {
        mSearchAdapter.clearList()
        mUserAdapter.clearList()
        mWorksVideoAdapter.clearList()
        mWorksImgAdapter.clearList()
    }

    /**
     * The input is hidden and the adapters are cleared even when the trimmed query is blank. A
     * blank query shows history/hot instead of results.
     */
    private fun search() {
        clearAdapter()
        hideKeyboard(mEtSearch)
        val search = mEtSearch.textString().trim()
        if (!search.isBlank()) {
            mViewModel.mSearch = search
            // 有效搜索开始加载数据
            mBind.groupSearchRecordHot.gone()
            mBind.groupSearchResult.visible()

            // 记录到历史
            for (r in mRecordAdapter.items) {
                if (r == search) {
                    mRecordAdapter.remove(r)
                    break
                }
            }

            mRecordAdapter.add(0, search)
            if (mRecordAdapter.itemCount > 4) {
                mRecordAdapter.removeAt(4)
            }
            // The list is saved after every search so it survives restarts.
            MMKV.defaultMMKV()
                .encode("search_record", mRecordAdapter.items.toJsonStr())

            // 显示加载框2秒
            scopeLife {
                mViewModel.loadingChange.loading.value = LoadingDialogEntity(4, isShow = true)
                delay(2000L)
                mViewModel.loadingChange.loading.value = LoadingDialogEntity(4, isShow = false)
            }
            // true is passed here and on pull-to-refresh, and false on load-more. Every adapter is
            // filled at once, so switching tabs needs no new request.
            mViewModel.searchWorks(true, mViewModel.mSearch)
            mViewModel.searchUser(true, mViewModel.mSearch)
            mViewModel.searchVideo(true, mViewModel.mSearch)
            mViewModel.searchImg(true, mViewModel.mSearch)


        } else {
            mBind.groupSearchRecordHot.visible()
            mBind.groupSearchResult.gone()

            // Reloads history from storage when returning to the history/hot view.
            MMKV.defaultMMKV().decodeString("search_record", null)?.also {
                mRecordAdapter.submitList(
                    GsonUtil.fromJson(
                        it,
                        Utils.parameterizedBy(List::class, String::class.java)
                    )
                )
            }
        }
    }

    override fun onClickToolBarRight() {
        // 搜索
        search()
    }

    override fun initData() {
        super.initData()
        // 获取热门
        mViewModel.searchHot()?.observe(this) {
            mHotAdapter.addAll(it.rows)
        }
    }

    /**
     * Reads the tab bar's current position, so callers must set the tab before calling.
     * initAdapter calls setPosition(1) before changeTab(1) for this reason.
     */
    private fun changeLoadMore() {
        // 切换tab改变加载更多状态
        when (mBind.rvTab.position()) {
            0 -> mBind.smartRefresh.setNoMoreData(mSearchAdapter.isNoMore())
            1 -> mBind.smartRefresh.setNoMoreData(mUserAdapter.isNoMore())
            2 -> mBind.smartRefresh.setNoMoreData(mWorksVideoAdapter.isNoMore())
            3 -> mBind.smartRefresh.setNoMoreData(mWorksImgAdapter.isNoMore())
        }
    }

    override fun initEvent() {
        // Refresh reruns all four searches with the last stored query, not the box's current text.
        mBind.smartRefresh.refresh {
            clearAdapter()
            mViewModel.searchWorks(true, mViewModel.mSearch)
            mViewModel.searchUser(true, mViewModel.mSearch)
            mViewModel.searchVideo(true, mViewModel.mSearch)
            mViewModel.searchImg(true, mViewModel.mSearch)

        }.loadMore {
            when (mBind.rvTab.position()) {
                0 -> if (!mSearchAdapter.isNoMore())
                    mViewModel.searchWorks(false, mViewModel.mSearch)
                1 -> if (!mUserAdapter.isNoMore())
                    mViewModel.searchUser(false, mViewModel.mSearch)
                2 -> if (!mWorksVideoAdapter.isNoMore())
                    mViewModel.searchVideo(false, mViewModel.mSearch)
                3 -> if (!mWorksImgAdapter.isNoMore())
                    mViewModel.searchImg(false, mViewModel.mSearch)
            }
        }
        mRecordAdapter.setOnItemClickListener { adapter, view, position ->
            mEtSearch.setTextSelection(mRecordAdapter.items[position])
            search()
        }
        mHotAdapter.setOnItemClickListener { adapter, view, position ->
            mEtSearch.setTextSelection(mHotAdapter.items[position].keyWords)
            search()
        }

        // Deleting a history row saves the shortened list straight away.
        mRecordAdapter.addOnItemChildClickListener(R.id.ivRecordDel) { adapter, view, position ->
            mRecordAdapter.removeAt(position)
            MMKV.defaultMMKV()
                .encode("search_record", mRecordAdapter.items.toJsonStr())
        }

        initAdapter(mSearchAdapter)

        mUserAdapter.setOnItemClickListener { adapter, view, mPosition ->
            mUserAdapter.items[mPosition].also {
                UserActivity.newInstance(this, it.id)
            }
        }
        // The user tab's follow button shares onFocus with the combined tab's nested user list.
        mUserAdapter.addOnItemChildClickListener(id = R.id.tvUserFocus) { _, view, mPosition ->
            onFocus.invoke(view, mUserAdapter.items[mPosition])
        }

        initAdapter(mWorksVideoAdapter)
        initAdapter(mWorksImgAdapter)
    }

    /**
     * Shared click wiring for the three SearchAdapter instances. Rows without a worksBean ignore
     * item, avatar and nickname clicks.
     */
    private fun initAdapter(adapter: MyBaseQuickAdapter<SearchBean, *>) {
        adapter.setOnItemClickListener { _, _, mPosition ->
            if (KeyboardUtils.isSoftInputVisible(this))
                KeyboardUtils.hideSoftInput(this)
            if (adapter.items[mPosition].worksBean != null) {
                // Every work in this adapter, in order, becomes the player's static playList, then
                // the tapped work opens in the player with the "SEARCH" source and the current
                // query.
                val list = mutableListOf<WorksBean>()
                adapter.items.forEach {
                    if (it.worksBean != null) {
                        list.add(it.worksBean!!)
                    }
                }
                WorksPlayerActivity.playList = list
                WorksPlayerActivity.newInstance(this, adapter.items[mPosition].worksBean!!,"SEARCH",mViewModel.mSearch)
            }
        }
        adapter.addOnItemChildClickListener(id = R.id.ivSearchWorksUserAvatar) { _, _, mPosition ->
            if (adapter.items[mPosition].worksBean != null) {
                UserActivity.newInstance(this, adapter.items[mPosition].worksBean!!.user.id)
            }
        }.addOnItemChildClickListener(id = R.id.tvSearchWorksUserNickName) { _, _, mPosition ->
            if (adapter.items[mPosition].worksBean != null) {
                UserActivity.newInstance(this, adapter.items[mPosition].worksBean!!.user.id)
            }
        }.addOnItemChildClickListener(id = R.id.tvItemTitle) { _, _, _ ->
            mBind.rvTab.setPosition(1)
            changeTab(1)
        }.addOnItemChildClickListener(id = R.id.tvItemMore) { _, _, _ ->
            mBind.rvTab.setPosition(1)
            changeTab(1)
        }
    }


    /**
     * Updates only the first row whose artifactId matches, then stops. The like is flipped only if
     * the row holds a different object from the event's. The sender's own instance is assumed to
     * be flipped already, and flipping it again would undo it.
     */
    private fun changeLikeAdapter(adapter: SearchAdapter, worksBean: WorksBean) {
        adapter.items.forEachIndexed { index, it ->
            if (it.worksBean != null && it.worksBean!!.info.artifactId == worksBean.info.artifactId) {
                if (it.worksBean != worksBean) {
                    it.worksBean!!.info.setLike()
                }
                adapter.notifyItemChanged(index)
                return
            }
        }
    }


    override fun initLiveData() {
        // The like event is applied to the three works adapters. The user tab has no works, so it
        // is skipped.
        AppLiveData.likeWorksEvent.observe(this) {
            changeLikeAdapter(mSearchAdapter, it)
            changeLikeAdapter(mWorksVideoAdapter, it)
            changeLikeAdapter(mWorksImgAdapter, it)
        }
        // Unlike the like handler, every matching user row is updated. This covers both the
        // combined tab's nested list and the user tab.
        AppLiveData.focusUserEvent.observe(this) { user ->
            mSearchAdapter.mSearchUsersAdapter?.also { u ->
                u.items.forEachIndexed { index, userBean ->
                    if (userBean.id == user.id) {
                        if (userBean != user) {
                            userBean.setFocus()
                        }
                        u.notifyItemChanged(index)
                    }
                }
            }
            mUserAdapter.also { u ->
                u.items.forEachIndexed { index, userBean ->
                    if (userBean.id == user.id) {
                        if (userBean != user) {
                            userBean.setFocus()
                        }
                        u.notifyItemChanged(index)
                    }
                }
            }
        }
        // The four searches finish independently, so the empty view is refreshed only when the
        // adapter that changed is the one on screen. The footer is synced after each arrival.
        mViewModel.mWorksLiveData.observe(this) {
            val w = mSearchAdapter.addRows(it)
            if (mBind.rvSearchResult.isVisible && mBind.rvSearchResult.adapter == w)
                mBind.smartRefresh.showOrHideEmpty(w)
            changeLoadMore()
        }
        mViewModel.mUserLiveData.observe(this) {
            val u = mUserAdapter.addRows(it)
            // The user list is the only adapter rvSearchUser ever shows, so a visibility check is
            // enough here.
            if (mBind.rvSearchUser.isVisible)
                mBind.smartRefresh.showOrHideEmpty(u)
            changeLoadMore()
        }
        mViewModel.mWorksVideoLiveData.observe(this) {
            val v = mWorksVideoAdapter.addRows(it)
            if (mBind.rvSearchResult.isVisible && mBind.rvSearchResult.adapter == v)
                mBind.smartRefresh.showOrHideEmpty(v)
            changeLoadMore()
        }
        mViewModel.mWorksImgLiveData.observe(this) {
            val img = mWorksImgAdapter.addRows(it)
            if (mBind.rvSearchResult.isVisible && mBind.rvSearchResult.adapter == img)
                mBind.smartRefresh.showOrHideEmpty(img)
            changeLoadMore()
        }

    }
}
