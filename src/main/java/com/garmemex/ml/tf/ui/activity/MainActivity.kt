/*
 * Hosts a ViewPager2 of pages from Main2Adapter, with swiping off by default, next to a side
 * drawer that holds a grouped label filter. Selecting an outer page pauses or resumes the play
 * fragment nested in the main fragment's first inner page. Labels from the view model are grouped
 * by initial into header and content items for the drawer's list, and each value posted to
 * AppLiveData.filterTagLiveData is saved as the label id and closes the drawer. On resume it
 * fetches the client IP and city into AppLiveData, and on destroy it resets the saved label id to
 * 0.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.app.widget.tag_filter.FilterTagItemView
import com.garmemex.ml.tf.app.widget.tag_filter.QuickScrollItemView
import com.garmemex.ml.tf.data.response.LocationBean
import com.garmemex.ml.tf.databinding.ActivityMainBinding
import com.garmemex.ml.tf.ui.adapter.Main2Adapter
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.bean.BaseGroupedItem.ItemInfo
import me.hgj.mvvmhelper.ext.scopeIO
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import java.util.Locale

class MainActivity : BaseActivity<WorksViewModel, ActivityMainBinding>() {

    override fun initPreView() {
        super.initPreView()
        AppLiveData.user
    }

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = Main2Adapter(this@MainActivity)
        mBind.mainViewPager.adapter = mAdapter
        // Keeping every page alive means no page is destroyed off screen; the adapter must be set
        // first, since this line reads it through !!.
        mBind.mainViewPager.offscreenPageLimit = mBind.mainViewPager.adapter!!.itemCount
        // Swiping stays off until mainActivityCanChangeEvent, observed in initEvent, turns it on.
        mBind.mainViewPager.isUserInputEnabled = false
        mBind.mainViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Acts only when the main fragment's view is bound and its inner pager shows page
                // 0; the play fragment then resumes on outer page 0 and pauses on any other page.
                mAdapter.mainFragment?.let { mainFragment ->
                    if (mainFragment.isInitBindView) {
                        if (mainFragment.mBind.mainViewPager.currentItem == 0) {
                            mainFragment.mAdapter.worksFragment?.let { worksFragment ->
                                worksFragment.currentPlayFragment?.let {
                                    if (position == 0) {
                                        it.onResume()
                                    } else {
                                        it.onPause()
                                    }
                                }
                            }
                        }
                    }
                }

            }
        })
        setNavigationData()
    }

    fun openDrawer() {
        mBind.drawLayout.openDrawer(mBind.navigationView)
    }

    private fun setNavigationData() {
        mBind.rvFilterTag.setRvPrimaryBackgroundRes(R.drawable.shape_label_navi)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val screenWidth = dm.widthPixels

        // The drawer takes 70% of the screen width, for example 1080 px gives 756 px.
        mBind.navigationView.layoutParams.width = (screenWidth * 0.7).toInt()
        mBind.navigationView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black_80
            )
        )
        // A transparent scrim keeps the content behind an open drawer from being dimmed.
        mBind.drawLayout.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent))

        AppLiveData.filterTagLiveData.observe(this) {
            // The secondary list is redrawn so its check marks match before the id is saved and
            // the drawer closes.
            mBind.rvFilterTag.secondaryAdapter?.notifyDataSetChanged()
            AppLiveData.saveWorkLabelID(it)
            mBind.drawLayout.closeDrawers()
        }
    }

    override fun onDestroy() {
        AppLiveData.filterTagLiveData.removeObservers(this)
        // Resetting to 0 runs on every destroy, so a recreated activity starts with that stored
        // value.
        AppLiveData.saveWorkLabelID(0)
        super.onDestroy()
    }

    override fun initEvent() {
        super.initEvent()
        AppLiveData.mainActivityCanChangeEvent.observe(this) {
            mBind.mainViewPager.isUserInputEnabled = it
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Assigned in initView; showLogin reads it, so calling showLogin before initView throws on the
     * uninitialized lateinit.
     */
    lateinit var mAdapter: Main2Adapter
    override fun showLogin() {
        super.showLogin()
        // Puts the main fragment's inner pager back on page 0, without animation.
        mAdapter.mainFragment?.mBind?.mainViewPager?.setCurrentItem(0, false)
    }

    override fun onResume() {
        super.onResume()
        // Look up the client's IP and city; failures are ignored
        scopeIO {
            // runCatching keeps a network or parse failure from escaping the coroutine, and a null
            // ip or city leaves the earlier AppLiveData value in place.
            val result = runCatching {
                RxHttp.get("https://ipinfo.io/json").toAwait<LocationBean>().await()
            }
            result.onSuccess {
                it.ip?.let { AppLiveData.ip = it }
                it.city?.let { AppLiveData.address = it }
            }
            result.onFailure {}
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        getWorkLabels()
    }

    private fun getWorkLabels() {
        // If worksLabelList returns null, nothing is observed and the drawer list is never filled.
        mViewModel.worksLabelList()
            ?.observe(this) {
                val itemInfoList = ArrayList<BaseGroupedItem<*>>()
                val titleList: MutableSet<String> = HashSet()
                val contentMap: MutableMap<String, ArrayList<ItemInfo>> = HashMap()
                // Group labels by their uppercase initial (pinyin initial for Chinese, "*" otherwise)
                it.data.forEach { labelItem ->
                    val name = labelItem.name
                    // Blank names are skipped, so name[0] always exists. For example, "apple" goes
                    // under "A" and "3D" goes under "*".
                    if (name.isNotBlank()) {
                        val c = name[0]
                        val title = when {
                            with(MyUtil) { c.isChinese() } -> {
                                with(MyUtil) { c.toString().convertToPinyin() }.first().toString()
                                    .uppercase(Locale.ROOT)
                            }

                            c.isLetter() -> c.toString().uppercase(Locale.ROOT)
                            else -> "*"
                        }
                        titleList.add(title)
                        val itemInfoArrayList =
                            contentMap.getOrPut(title) { arrayListOf() }
                        val info = ItemInfo(
                            labelItem.id,
                            name,
                            title
                        )
                        // A label starts checked when its id matches any entry in selLabelList; a
                        // null list leaves every label unchecked.
                        WorksViewModel.selLabelList?.forEach { sel ->
                            if (info.id == sel.id) {
                                info.check = true
                            }
                        }
                        itemInfoArrayList.add(info)
                    }
                }
                // Sorted string order puts "*" before the letters. Each title adds a header item,
                // then one content item whose ItemInfo carries that group's whole list.
                titleList.sorted().forEach { title ->
                    itemInfoList.add(BaseGroupedItem<ItemInfo>(true, title))
                    val item = BaseGroupedItem<ItemInfo>(
                        false,
                        title
                    )
                    item.info = ItemInfo(
                        contentMap[title]!!, title, title
                    )
                    itemInfoList.add(item)
                }
                mBind.rvFilterTag.init(itemInfoList, QuickScrollItemView(), FilterTagItemView())
            }
    }
}
