/*
 * Lets the user choose labels for a work before publishing. A top grid shows the labels already
 * chosen, and a grouped, indexed list below shows every label fetched through the view model.
 * Selection lives in WorksViewModel's static selLabelList and selLabelLiveData, and each LiveData
 * emission refreshes both lists. Confirming needs at least one chosen label and then opens
 * PublishWorksActivity, while the right toolbar text just closes the screen.
 */
package com.garmemex.ml.tf.ui.activity

import android.os.Build
import android.os.Bundle
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.applySkeletonMy
import com.garmemex.ml.tf.app.ext.commonTips
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.databinding.ActivityPublishWorksLabelBinding
import com.garmemex.ml.tf.ui.adapter.PublishLabelAdapter
import com.garmemex.ml.tf.ui.adapter.PublishLabelConfig
import com.garmemex.ml.tf.ui.adapter.PublishLabelNaviConfig
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.kunminx.linkage.bean.BaseGroupedItem
import java.util.Locale
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.toStartActivity

class PublishWorksLabelActivity : BaseActivity<WorksViewModel, ActivityPublishWorksLabelBinding>() {
    companion object {
        val SPAN_COUNT_FOR_GRID_MODE = 2
        val MARQUEE_REPEAT_NONE_MODE = 0
        val MARQUEE_REPEAT_LOOP_MODE = -1
    }

    private val mLabelAdapter: PublishLabelAdapter = PublishLabelAdapter()

    override fun initPreView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN, R.anim.slide_up_enter, R.anim.slide_up_exit
            )
        else
            overridePendingTransition(R.anim.slide_up_enter, R.anim.slide_up_exit)

        super.initPreView()
        // A new instance is created each time the screen opens, so nothing posted to an earlier
        // instance reaches the observer in initLiveData. That observer's !! depends on this
        // assignment having run first.
        WorksViewModel.selLabelLiveData = UnPeekLiveData()
    }

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE, R.anim.slide_up_enter, R.anim.slide_up_exit
            )
        else overridePendingTransition(R.anim.slide_up_enter, R.anim.slide_up_exit)
    }

    override fun showToolBar(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // The LiveData is static and outlives this activity, so observers tied to this activity
        // are removed here.
        WorksViewModel.selLabelLiveData?.removeObservers(this)
    }

    override fun onClickToolBarRight() {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.leftLay.gone()
        mToolbar.setCenterTitle(R.string.publish)
            .setOnClickRightText(R.string.cancel_publish)

        mBind.rvWorksLabel.adapter = mLabelAdapter
        mBind.rvWorksLabel.grid(3)
        mBind.rvWorksLabel.applySkeletonMy(this, R.layout.item_publish_label)

        // The !! means selLabelList must already be set when this screen opens, or it crashes.
        mLabelAdapter.submitList(WorksViewModel.selLabelList!!)
        mBind.rvWorksLabelSel.setRvPrimaryBackgroundRes(R.drawable.shape_label_navi)

        mBind.tvConfirm.clickNoRepeat {
            // Null and empty both count as no selection, so only a tip is shown and the screen
            // stays open.
            if (WorksViewModel.selLabelList.isNullOrEmpty()) {
                commonTips(R.string.pls_select_label_max5)
                return@clickNoRepeat
            }
            toStartActivity(PublishWorksActivity::class.java)
            finish()
        }

        // The grouped list starts with no data so it is set up with its configs, and initData
        // initialises it again once the labels arrive.
        mBind.rvWorksLabelSel.init(
            arrayListOf<BaseGroupedItem<BaseGroupedItem.ItemInfo>>(),
            PublishLabelNaviConfig(), PublishLabelConfig()
        )
    }

    override fun initData() {
        mViewModel.worksLabelList()?.observe(this) {
            val labelList = ArrayList<BaseGroupedItem<BaseGroupedItem.ItemInfo>>()
            val headers = HashSet<String>()
            val dataMap = HashMap<String, ArrayList<BaseGroupedItem.ItemInfo>>()

            // Group labels by their upper-case initial: pinyin initial for Chinese, "*" for non-letters
            val labelResList = it.data
            // Example: "art", "Music" and "3D" get the headers "A", "M" and "*". Skipping blank
            // names also keeps name[0] from failing.
            for (bean in labelResList) {
                val name = bean.name
                if (name.isBlank()) continue
                val firstChar = name[0]
                val header = if (with(MyUtil) { firstChar.isChinese() }) {
                    with(MyUtil) { firstChar.toString().convertToPinyin() }[0].toString()
                        .uppercase(Locale.ROOT)
                } else if (firstChar.isLetter())
                    firstChar.toString().uppercase(Locale.ROOT)
                else "*"
                if (!headers.contains(header))
                    headers.add(header)

                if (dataMap[header] == null)
                    dataMap[header] = arrayListOf()

                val itemInfo = BaseGroupedItem.ItemInfo(bean.id, bean.name, header)
                // Any label whose id matches a chosen one starts checked.
                WorksViewModel.selLabelList?.forEach { sel ->
                    if (itemInfo.id == sel.id)
                        itemInfo.check = true
                }

                dataMap[header]!!.add(itemInfo)
            }
            // A HashSet has no order, and "*" sorts before letters, giving "*", "A", "M". Each
            // header adds a header row plus one item whose info holds the whole group.
            headers.toMutableList().sorted().forEach { header ->
                labelList.add(BaseGroupedItem(true, header))
                labelList.add(BaseGroupedItem<BaseGroupedItem.ItemInfo>(false, header).apply {
                    info = dataMap[header]!!.let { mutableList ->
                        BaseGroupedItem.ItemInfo(mutableList, header, header)
                    }
                })
            }
            mBind.rvWorksLabelSel.init(
                labelList, PublishLabelNaviConfig(), PublishLabelConfig()
            )
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        // Each emission reloads the grid from selLabelList and passes the emitted value to
        // changeItemInfo on the grouped list.
        WorksViewModel.selLabelLiveData!!.observe(this) {
            mLabelAdapter.submitList(WorksViewModel.selLabelList!!)
            mBind.rvWorksLabelSel.changeItemInfo(it)
        }
    }

}
