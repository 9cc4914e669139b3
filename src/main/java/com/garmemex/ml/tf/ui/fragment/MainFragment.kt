/*
 * Runs the app's main screen: a ViewPager2 of pages from MainAdapter, driven only by the custom
 * bottom bar in rvTab. The first tab callback changes pages, swaps the bar colour or opens the
 * publish screen, and indexes 2 to 4 run only through AppLiveData.ifLoginRun. The second callback,
 * given a view and position, shows a loading indicator on tabs 0 and 3 and reloads those pages'
 * data, once initLiveData has enabled loading on them. An SSE connection is opened on each resume
 * and cancelled on destroy. lazyLoadData checks for a new app version and refreshes the avatar on
 * user changes.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import androidx.collection.intSetOf
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.data.response.BottomBean
import com.garmemex.ml.tf.databinding.FragmentMainBinding
import com.garmemex.ml.tf.ui.activity.PublishWorksLabelActivity
import com.garmemex.ml.tf.ui.adapter.MainAdapter
import com.garmemex.ml.tf.ui.adapter.TabBottomAdapter
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.MainViewModel
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.isNewVersion
import me.hgj.mvvmhelper.ext.scope
import me.hgj.mvvmhelper.ext.scopeLifeIO
import me.hgj.mvvmhelper.ext.toStartActivity

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * Set in initView; initLiveData and the tab callbacks dereference it, so they depend on
     * initView having run first.
     */
    lateinit var mAdapter: MainAdapter

    private lateinit var mTabAdapter: TabBottomAdapter

    companion object {
        /**
         * The arguments bundle is empty; it only makes arguments non-null.
         */
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Aria is initialised with the host activity before the pages are built.
        Aria.init(mActivity())
        mAdapter = MainAdapter(mActivity())
        mBind.mainViewPager.adapter = mAdapter
        // With the limit equal to the item count, ViewPager2 keeps every built page alive, so
        // worksFragment and messageFragment stay usable while other tabs are shown.
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        // Swiping is off, so pages change only through the setCurrentItem calls below.
        mBind.mainViewPager.isUserInputEnabled = false

        val userProfileBg = getColorExt(R.color.bottom_nav_bar_profile)
        val baseBg = getColorExt(R.color.bottom_nav_bar)
        mBind.rvTab.setBackgroundColor(baseBg)
        mTabAdapter = mBind.rvTab.initBottomRv(
            arrayOf(
                BottomBean(R.string.bottom_title_home, R.drawable.ic_home, R.drawable.ic_home_un),
                BottomBean(
                    R.string.bottom_title_games,
                    R.drawable.ic_dice_filled,
                    R.drawable.ic_dice
                ),
                BottomBean(0, R.drawable.ic_main_add, R.drawable.ic_main_add),
                BottomBean(
                    R.string.bottom_title_interactive,
                    R.drawable.ic_message,
                    R.drawable.ic_message_un
                ),
                BottomBean(
                    R.string.bottom_title_user,
                    R.drawable.ic_user_default,
                    R.drawable.ic_user_default
                ),
            ), intSetOf(1, 2, 3, 4), { index ->
                when (index) {
                    1 -> {
                        mBind.rvTab.setBackgroundColor(baseBg)
                        mBind.mainViewPager.setCurrentItem(index, false)
                        mBind.rvTab.setPosition(index)
                    }

                    // Index 2 changes neither the page nor the selected tab. It clears the static
                    // selected-label list so an earlier selection is not carried into the publish
                    // screen.
                    2 -> {
                        mBind.rvTab.setBackgroundColor(baseBg)
                        AppLiveData.ifLoginRun {
                            WorksViewModel.selLabelList = arrayListOf()
                            toStartActivity(PublishWorksLabelActivity::class.java)
                        }
                    }

                    3 -> {
                        mBind.rvTab.setBackgroundColor(baseBg)
                        AppLiveData.ifLoginRun {
                            mBind.mainViewPager.setCurrentItem(index, false)
                            mBind.rvTab.setPosition(index)
                        }
                    }

                    // The profile colour is set only inside the login block, so a user who is not
                    // logged in keeps the bar's current colour.
                    4 -> {
                        AppLiveData.ifLoginRun {
                            mBind.mainViewPager.setCurrentItem(index, false)
                            mBind.rvTab.setPosition(index)
                            mBind.rvTab.setBackgroundColor(userProfileBg)
                        }

                    }

                    else -> {
                        // Reached only for index 0. setPosition is left to onPageSelected, which
                        // runs when the page actually changes.
                        mBind.rvTab.setBackgroundColor(baseBg)
                        mBind.mainViewPager.setCurrentItem(index, false)
                    }
                }
            }, { view, position ->
                when (position) {
                    // A reload needs all three: worksFragment exists, its enableGetData is true
                    // and isShowTime(1) passes. The filter tag is reset to -1 before
                    // getData(true).
                    0 -> {
                        if (mAdapter.worksFragment != null && mAdapter.worksFragment!!.enableGetData && mAdapter.worksFragment!!.isShowTime(
                                1
                            )
                        ) {
                            AppLiveData.filterTagLiveData.value = -1
                            mBind.rvTab.showLoading(view, position)
                            mAdapter.worksFragment?.getData(true)
                        } else {
                            mBind.rvTab.hideLoading(position)
                        }
                    }

                    3 -> {
                        // The indicator is hidden after a fixed 2000 ms, whether or not
                        // lazyLoadData has finished.
                        if (mAdapter.messageFragment.isShowTime(1)) {
                            mBind.rvTab.showLoading(view, position)
                            mAdapter.messageFragment.lazyLoadData()
                            mBind.rvTab.postDelayed({
                                mBind.rvTab.hideLoading()
                            }, 2000)
                        } else {
                            mBind.rvTab.hideLoading(position)
                        }
                    }

                }

            })

    }

    override fun initLiveData() {
        super.initLiveData()
        scopeLifeIO {
            // Loading on items 0 and 3 is enabled only after a one-second delay. These are the two
            // positions the second tab callback handles.
            delay(1000)
            mTabAdapter.items[0].isCanLoading = true
            mTabAdapter.items[3].isCanLoading = true
            scope {
                // If worksFragment or its view model is still null here, no observer is
                // registered. The indicator then closes only through the other hideLoading calls.
                mAdapter.worksFragment?.mViewModel?.mainWorkListLoadEndLiveData?.observe(this@MainFragment) {
                    mBind.rvTab.postDelayed({
                        mBind.rvTab.hideLoading()
                    }, 500)
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBind.mainViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the tab highlight in step with the page. False is posted for any page but 0,
            // and nothing here ever posts true.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBind.rvTab.setPosition(position)
                if (position != 0)
                    AppLiveData.mainActivityCanChangeEvent.postValue(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // connectSse runs on every resume, but cancelSse runs only in onDestroy. A fragment
        // resumed several times therefore calls connectSse several times per cancel.
        mViewModel.connectSse()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // A null result means nothing is observed. The dialog reports through liveData whether it
        // is showing. While page 0 is current, the playing fragment pauses while the dialog shows
        // and resumes when it closes.
        mViewModel.initAppData()?.observe(this) {
            if (it.versionNo.isNewVersion()) {
                DialogManager.updateNewVersion(mActivity(), it) { liveData ->
                    liveData.observe(this) { isShow ->
                        if (mBind.mainViewPager.currentItem == 0) {
                            mAdapter.worksFragment?.currentPlayFragment?.let { playFragment ->
                                if (isShow)
                                    playFragment.onPause()
                                else playFragment.onResume()
                            }
                        }

                    }
                }
            }
        }
        // Any user change reloads the avatar from the current user. An avatar edit passes its
        // value straight to the bar.
        AppLiveData.userBeanEvent.observe(this) {
            mBind.rvTab.refreshUserAvatar()
        }
        AppLiveData.editAvatarEvent.observe(this) {
            mBind.rvTab.refreshUserAvatar(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the SSE connection opened in onResume.
        mViewModel.cancelSse()
    }

}
