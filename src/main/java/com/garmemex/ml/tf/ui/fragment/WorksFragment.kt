/*
 * Shows a vertical, swipeable feed of works, one WorksPlayerFragment page each, loaded page by
 * page through WorksViewModel. initPreView reads the arguments and takes over any list left in
 * WorksPlayerActivity.playList. initView turns that list into pages, and getData asks for more;
 * mainWorkLiveData results are then appended to WorksPlayerAdapter, or put into a fresh adapter on
 * refresh. Two flags work together: enableGetData blocks a new request while one is in flight, and
 * enableLoadMore is cleared when a load starts and set again from the response, so reaching the
 * end starts at most one load. When hosted by MainActivity, it also shows search, filter and the
 * original/recommend tabs, whose state is kept in AppLiveData.isOriginalWorksScreenLiveData.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.showOrHideEmpty
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.FragmentWorksBinding
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.SearchActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.adapter.WorksPlayerAdapter
import com.garmemex.ml.tf.ui.play.WorksPlayerFragment
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.initImmersive
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.scope
import me.hgj.mvvmhelper.ext.scopeLifeIO
import me.hgj.mvvmhelper.ext.statusPadding
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.net.LoadStatusEntity

open class WorksFragment : BaseFragment<WorksViewModel, FragmentWorksBinding>() {
    private var mWorksBean: WorksBean? = null
    private var userId: Long = 0
    private var type: String? = null
    private var mSearchKey: String? = null
    fun type(): String? {
        return type
    }

    private var mAdapter: WorksPlayerAdapter? = null
    private var mPlayList: ArrayList<WorksBean>? = null
    /**
     * Returns the page at the pager's current index only after binding, with an adapter, and when
     * the index is within itemCount; otherwise it returns null.
     */
    val currentPlayFragment: WorksPlayerFragment? get() {
        return if (isInitBindView && mAdapter != null && mBind.vp.currentItem < mAdapter!!.itemCount) {
            mAdapter!!.getFragment(mBind.vp.currentItem)
        } else {
            null
        };
    }

    /**
     * After removing the current page, fewer than 3 pages left triggers a non-refresh load.
     * getData ignores it while another request is still running.
     */
    fun removeCurrentPlayFragment() {
       if (mAdapter != null) {
           mAdapter?.removeFragment(mBind.vp.currentItem);
           if (mAdapter!!.itemCount < 3) {
               enableLoadMore = false
               getData(false)
           }
       }
    }

    /**
     * The image download view is checked before the video one; null means neither is showing.
     */
    fun getDownloadingView(): View? {
        val downImg = mBind.downImg
        val downVideo = mBind.downVideo
        return if (downImg.visibility == View.VISIBLE) {
            downImg
        } else if (downVideo.visibility == View.VISIBLE) {
            downVideo
        } else {
            null;
        }
    }

    companion object {
        /**
         * The keys "data", "type", "SEARCH" and "userId" used by these factories are the ones
         * initPreView reads back. An instance built without "userId" reads Bundle's default of 0.
         */
        fun newInstance(worksInfoBean: WorksBean,worksType: String = "" , searchKey: String): WorksFragment {
            val fragment = WorksFragment()
            val args = Bundle()
            args.putParcelable("data", worksInfoBean)
            args.putString("type", worksType)
            args.putString("SEARCH", searchKey);
            fragment.arguments = args
            return fragment
        }

        fun newInstance(worksType: String = ""): WorksFragment {
            val fragment = WorksFragment()
            val args = Bundle()
            args.putString("type", worksType)
            fragment.arguments = args
            return fragment
        }

        fun newInstance(worksInfoBean: WorksBean,userId: Long,worksType: String = ""): WorksFragment {
            val fragment = WorksFragment()
            val args = Bundle()
            args.putParcelable("data", worksInfoBean)
            args.putLong("userId", userId)
            args.putString("type", worksType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cleared whenever a load starts and set again from each response, so onPageSelected starts at
     * most one load per response.
     */
    private var enableLoadMore = true

    /**
     * True when no list request is in flight. getData clears it; the list observer and
     * onRequestError set it back.
     */
    var enableGetData = true

    override fun initPreView() {
        super.initPreView()
        // The list is handed over through a static field and set to null once read, so later
        // instances don't reuse it; only entries passing isNormal are kept.
        val playList = WorksPlayerActivity.playList
        if (playList != null) {
            mPlayList = ArrayList()
            for (bean in playList) {
                if (bean.isNormal()) {
                    mPlayList!!.add(bean)
                }
            }
            WorksPlayerActivity.playList = null;
        }
        arguments?.let {
            mWorksBean = it.getParcelable("data")
            userId = it.getLong("userId");
            type = it.getString("type");
            mSearchKey = it.getString("SEARCH");
        }
    }


    private var prepare: Job? = null

    /**
     * Cancels the job only when one is set and still active. It is called on refresh and in
     * onDestroyView.
     */
    private fun cancelPrepare() {
        if (prepare != null && prepare!!.isActive) {
            prepare?.cancel()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //首页才显示搜索、筛选和标签
        if (requireActivity() is MainActivity) {
            mBind.ivWorksGoSearch.visible()
            mBind.layBottom.setPadding(0,0,0,55.toPx())
            mBind.ivWorksFilter.visible()
            mBind.tvOriginal.visible()
            mBind.tvRecommend.visible()
        } else {
            mBind.ivWorksGoSearch.gone()
            mBind.ivWorksFilter.gone()
            mBind.tvOriginal.gone()
            mBind.tvRecommend.gone()
        }
        // Keeps up to 4 pages on each side of the visible one alive, so nearby players are not
        // rebuilt on every swipe.
        mBind.vp.setOffscreenPageLimit(4)
        mAdapter = WorksPlayerAdapter(this@WorksFragment)
        mBind.vp.adapter = mAdapter;
        // The toolbar appears only when the fragment was opened for a specific work.
        if (mWorksBean != null) {
            mBind.toolbar.visible()
            mBind.toolbar.statusPadding()
            mBind.toolbar.disableUnderline()
            mBind.toolbar.hideCenterTitle()
        }
        mBind.vp.orientation = ViewPager2.ORIENTATION_VERTICAL
        mBind.smartRefresh.setEnableRefresh(true)
        mBind.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                isShowTimeRefresh()
                // Pull-to-refresh works only on the first page, so a downward swipe on later pages
                // moves the pager instead.
                mBind.smartRefresh.setEnableRefresh(position == 0)
                if (enableGetData) {
                    // This matches only the last page. For example, with 10 pages, position 9 > 8
                    // starts a load but position 8 does not. The flag is cleared first, so
                    // selecting the page again cannot queue a second request.
                    if (enableLoadMore && position > mAdapter!!.itemCount - 2) {
                        enableLoadMore = false;
                        getData(false)
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled fires many times during one drag, so this toast can repeat while
                // the last page is being dragged.
                if (position == mAdapter!!.itemCount - 1) {
                    ToastUtils.show(R.string.no_more_data)
                }
            }
        })
        //设置沉浸式
        mBind.smartRefresh.initImmersive();
        if (mActivity is MainActivity) {
            mBind.smartRefresh.setHeaderInsetStart(100f)
        }
        if (!mPlayList.isNullOrEmpty()) {
            val lst = ArrayList<WorksPlayerFragment>()
            var position = 0;
            // The start position is the index whose artifactId matches mWorksBean. If none match,
            // it stays 0. mWorksBean must be non-null whenever a list was handed over.
            for ((index,bean) in mPlayList!!.withIndex()) {
                val newWorkPlayer = WorksPlayerFragment.newInstance(bean, this)
                lst.add(newWorkPlayer)
                if (bean.info.artifactId ==  mWorksBean!!.info.artifactId) {
                    position = index;
                }
            }
            mAdapter!!.addFragments(lst)
            mBind.vp.setCurrentItem(position, false)
            // Ceiling division by a page size of 10: 23 items gives 23 % 10 = 3 > 0, so page 23 /
            // 10 + 1 = 3; 20 items gives page 2. The view model then continues from the page after
            // what the list already covers.
            val size = mPlayList!!.size%10;
            mViewModel.pageMainWorks = if (size > 0) (mPlayList!!.size / 10 + 1) else mPlayList!!.size / 10
        }
        setOriginalAndRecommendTabViews() // Setup initial tab selection
    }

    /**
     * A null tab value counts as recommend, so the recommend tab starts highlighted.
     */
    private fun setOriginalAndRecommendTabViews() {
        val isOriginal =
            AppLiveData.isOriginalWorksScreenLiveData.value ?: false // Default to false (recommend)
        mBind.tvOriginal.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isOriginal) R.color.pinkPrimary else R.color.white
            )
        )
        mBind.tvOriginal.setTypeface(
            null,
            if (isOriginal) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        )
        mBind.tvRecommend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isOriginal) R.color.white else R.color.pinkPrimary
            )
        )
        mBind.tvRecommend.setTypeface(
            null,
            if (!isOriginal) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        )
    }

    override fun initEvent() {
        mBind.apply {
            // vVp is shown during a refresh by getData and hidden 800 ms after the result or an
            // error. The empty click handler swallows touches on it, so the pager underneath can't
            // be swiped while loading.
            vVp.clickNoRepeat {
                //消费滑动的事件，防止事件穿透
            }
            smartRefresh.refresh {
                mBind.smartRefresh.isFocusable = true
                mBind.smartRefresh.isFocusableInTouchMode = true
                mBind.smartRefresh.requestFocus()
                getData(true)
            }
            ivWorksGoSearch.clickNoRepeat {
                toStartActivity(SearchActivity::class.java);
            }
            ivWorksFilter.clickNoRepeat {
                // Open DrawerLayout
                (context as? MainActivity)?.openDrawer()
            }

            // Tab switching logic
            tvOriginal.clickNoRepeat {
                // The tab choice is stored before the refresh so the request and later screens see
                // the new state.
                updateTabSelection(true)
                getData(true)
            }
            tvRecommend.clickNoRepeat {
               updateTabSelection(false) // Set to recommend (false)
                getData(true)
            }
        }
    }

    /**
     * Writes the shared tab state, then restyles both tabs the same way
     * setOriginalAndRecommendTabViews does.
     */
    private fun updateTabSelection(isOriginal: Boolean) {
        AppLiveData.isOriginalWorksScreenLiveData.value = isOriginal

        // Update visual state for tabs
        mBind.tvOriginal.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isOriginal) R.color.pinkPrimary else R.color.white
            )
        )
        mBind.tvOriginal.setTypeface(
            null,
            if (isOriginal) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        )

        mBind.tvRecommend.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isOriginal) R.color.white else R.color.pinkPrimary
            )
        )
        mBind.tvRecommend.setTypeface(
            null,
            if (!isOriginal) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
        )
    }


    override fun onResume() {
        super.onResume()
        // Observed from onResume and removed in onPause, so only a resumed feed reacts to download
        // events. Image works go to downImg and others to downVideo. The completion callback
        // refreshes the bottom of whichever page is current at that time.
        AppLiveData.downloadWorksEvent.observe(this) {
            if (it.info.isImage) {
                val downImg = mBind.downImg
                downImg.downloadStart(it) {
                    val worksPlayerFragment = mAdapter!!.getFragment(mBind.vp.currentItem);
                    if (worksPlayerFragment != null) {
                        worksPlayerFragment.refreshBottom();
                    }
                };
            } else {
                val downVideo = mBind.downVideo
                downVideo.downloadStart(it) {
                    val worksPlayerFragment = mAdapter!!.getFragment(mBind.vp.currentItem);
                    if (worksPlayerFragment != null) {
                        worksPlayerFragment.refreshBottom();
                    }
                };
            }
            // Refreshes the current page's bottom right away, in addition to the refresh when the
            // download ends.
            mAdapter!!.getFragment(mBind.vp.currentItem)?.refreshBottom();
        }
    }

    override fun onPause() {
        super.onPause()
        AppLiveData.downloadWorksEvent.removeObservers(this);
    }

    override fun initLiveData() {
        AppLiveData.loginEvent.observe(this) {
            // A login only reloads when the feed is still empty.
            if (mAdapter!!.itemCount == 0) {
                getData(true)
            }
        }
        mViewModel.mainWorkLiveData.observe(this) {
            // Only items passing isNormal become pages. On refresh a new adapter replaces the old
            // one before adding, so earlier pages are dropped instead of kept in front of the new
            // ones.
            if (it.pageData.isNotEmpty()) {
                val lst = ArrayList<WorksPlayerFragment>()
                for (bean in it.pageData) {
                    if (bean.isNormal()) {
                        val newFragment = WorksPlayerFragment.newInstance(bean, this);
                        lst.add(newFragment);
                        newFragment.setWorksFragment(this);
                    }
                }
                if (it.isRefresh) {
                    mAdapter = WorksPlayerAdapter(this);
                    mBind.vp.adapter = mAdapter;
                }
                mAdapter!!.addFragments(lst)
            } else {
                // An empty response on the home feed shows a toast. When total is 0 it also shows
                // the empty view and detaches the adapter.
                if (mActivity is MainActivity) {
                    ToastUtils.show(R.string.no_more_data)
                    if (it.total == 0) {
                        mBind.root.showOrHideEmpty(true)
                        mBind.vp.adapter = null;
                    }
                }
            }
            // Clearing the in-flight guard here and in onRequestError is what lets the next
            // getData run, the one just below included.
            enableGetData = true
            // Home feeds keep requesting until at least 4 items exist, while full pages keep
            // coming. Other types follow the paging flag from the response.
            if (type == "type_main_start" || type == "type_main_center" || type =="type_main_end") { //首页不足4条时继续加载
                // For example, a home feed with 2 pages and more available asks for the next page
                // at once; enableLoadMore stays false until that answer arrives.
                if (mAdapter!!.itemCount < 4 && it.enableLoadMore()) {
                    enableLoadMore = false;
                    getData(false)
                } else {
                    enableLoadMore = true;
                }
            } else {
                enableLoadMore = it.enableLoadMore()
            }
            // After 800 ms, on the lifecycle scope, hides the loading overlay and signals through
            // mainWorkListLoadEndLiveData that this load ended.
            scopeLifeIO {
                delay(800)
                scope {
                    mBind.vVp.gone()
                    mViewModel.mainWorkListLoadEndLiveData.value = true
                }
            }
        }
        // Any filter tag change reloads from the first page.
        AppLiveData.filterTagLiveData.observe(this) {
            getData(true)
        }
    }

    /**
     * Loads only when the adapter is empty, so returning to a filled feed keeps its pages.
     */
    override fun lazyLoadData() {
        if (mAdapter!!.itemCount == 0) {
            getData(true)
        }
    }

    /**
     * Clears the in-flight guard but leaves enableLoadMore false as set by getData, so reaching
     * the end starts no new load until a later call to getData succeeds.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        enableGetData = true
        scopeLifeIO {
            delay(800)
            scope {
                mBind.vVp.gone()
                mViewModel.mainWorkListLoadEndLiveData.value = true
            }
        }
    }

    /**
     * If a request is already running, the call does nothing except hide the empty view. Otherwise
     * it clears both flags before asking the view model, so page-change callbacks cannot start a
     * second request. A refresh also cancels the prepare job and shows the touch-blocking overlay.
     */
    open fun getData(isRefresh: Boolean) {
        mBind.root.showOrHideEmpty(false)
        if (enableGetData) {
            AppLiveData.mainActivityCanChangeEvent.postValue(false)
            if (isRefresh) {
                cancelPrepare()
                isShowTimeRefresh()
                mBind.vVp.visible()
            }
            enableGetData = false
            enableLoadMore = false
            mViewModel.getMainWorksList(isRefresh, userId, type,mSearchKey)
        }
    }

    /**
     * The prepare job is cancelled before the view is gone so it cannot act on a destroyed
     * binding.
     */
    override fun onDestroyView() {
        cancelPrepare()
        super.onDestroyView()
    }

}
