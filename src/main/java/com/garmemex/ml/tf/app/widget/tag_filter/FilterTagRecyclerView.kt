/*
 * Shows a two-pane grouped picker: the left list holds group names and the right list holds each
 * group's header followed by its items. init copies the caller's items, builds both adapters,
 * records where each header sits and installs a scroll listener. A click on the left scrolls the
 * right list to that group's header. Scrolling the right list moves the left selection, except
 * while a click-started scroll is still running, which mPrimaryClicked tracks. init must run
 * before any method that uses the adapters or items, because they dereference them with !!. An
 * empty list shows skeleton placeholders instead.
 */
package com.garmemex.ml.tf.app.widget.tag_filter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.faltenreich.skeletonlayout.Skeleton
import com.garmemex.ml.tf.app.ext.applySkeletonMy
import com.kunminx.linkage.R
import com.kunminx.linkage.adapter.LinkagePrimaryAdapter
import com.kunminx.linkage.adapter.LinkageSecondaryAdapter
import com.kunminx.linkage.bean.BaseGroupedItem
import com.kunminx.linkage.bean.DefaultGroupedItem
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig
import com.kunminx.linkage.defaults.DefaultLinkagePrimaryAdapterConfig
import com.kunminx.linkage.defaults.DefaultLinkageSecondaryAdapterConfig
import com.kunminx.linkage.manager.RecyclerViewScrollHelper
import me.hgj.mvvmhelper.util.decoration.SpaceItemDecoration

/**
 * T is the item info type held by each non-header row. The view inflates its own layout as
 * children of itself.
 */
class FilterTagRecyclerView<T : BaseGroupedItem.ItemInfo> : ConstraintLayout {

    /**
     * Secondary-list index of each header, in list order. Entry i matches primary position i,
     * because the group names are collected from the same headers in the same order.
     */
    private val mHeaderPositions: MutableList<Int> = ArrayList()
    private var mContext: Context? = null
    private lateinit var mView: View
    private lateinit var mRvPrimary: RecyclerView
    private lateinit var mRvSecondary: RecyclerView
    /**
     * This view's own copy of the list given to init, plus one trailing item. It stays null until
     * init runs.
     */
    private var mInitItems: MutableList<BaseGroupedItem<T>>? = null

    /*
     * 获取一级标签
     * */
    private var mInitGroupNames: List<String>? = null

    /*
     * 记录一下上一个组名。
     * */
    private var mLastGroupName: String? = null

    /*
     * 第二级列表的 LayoutManager
     * */
    private var mSecondaryLayoutManager: LinearLayoutManager? = null

    /**
     * Assigned only in initRecyclerView, so it is null until the first init.
     */
    var primaryAdapter: LinkagePrimaryAdapter? = null
    var secondaryAdapter: LinkageSecondaryAdapter<T>? = null

    /*
     * 点击一级时，二级列表是否平滑滚动到对应分组
     * */
    private var isScrollSmoothly = true

    /*
     * 二级列表滚动的第一个下标，和 LayoutManager 的
     * findFirstVisibleItemPosition 获取的值一致
     * */
    private var mFirstVisiblePosition = 0 //获取二级列表第一个显示的位置

    /*
     * 点击一级后做标记，避免二级滚动过程中一级选中状态被反复改变
     * */
    private var mPrimaryClicked = false
    /**
     * A single shared instance, so that removing it before adding it again keeps it from stacking
     * up on repeated inits.
     */
    private val mPrimarySpace = SpaceItemDecoration(0, 5)
    /**
     * Keyed by the header value of non-header items. A later item with the same key overwrites an
     * earlier one.
     */
    private var mLabelsList: LinkedHashMap<String, BaseGroupedItem<T>>? = null

    //region 骨架动画
    private var leftSkeleton: Skeleton? = null
    private var rightSkeleton: Skeleton? = null;
    //endregion

    constructor(context: Context?) : super(context!!) {
        // A null context throws at super(context!!) before initView runs.
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    /**
     * inflate with a non-null root attaches the layout to this view and returns that root, so
     * mView is this view itself. Turning off change animations makes rows that are updated in
     * place, such as toggled check states, redraw without a cross-fade.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mView = LayoutInflater.from(context).inflate(R.layout.layout_tag_filter_view, this)
        mRvPrimary = mView.findViewById(R.id.rv_primary)
        val primaryItemAnimator = mRvPrimary.itemAnimator as SimpleItemAnimator?
        primaryItemAnimator?.supportsChangeAnimations = false
        mRvSecondary = mView.findViewById(R.id.rv_secondary)
        val secondaryItemAnimator = mRvSecondary.itemAnimator as SimpleItemAnimator?
        secondaryItemAnimator?.supportsChangeAnimations = false
    }
    
    fun setRvPrimaryBackgroundRes(res: Int){
        mRvPrimary.setBackgroundResource(res)
    }

    /**
     * 设置已选中的标签的ID列
     */
    fun setSelectedIds(selectedIds: List<Int>?) {
        // A null or empty list returns early and leaves the current check states unchanged, so
        // this method cannot clear selections.
        if (selectedIds.isNullOrEmpty()) {
            return
        }
        // Sets check on every label of every non-header item. For ids [3, 7], label 3 becomes
        // checked and label 5 unchecked. The trailing item has null info and is skipped by the
        // safe calls.
        mInitItems!!.forEach {
            if (!it.isHeader) {
                val labelList = it.info?.labelList
                labelList?.forEach { label ->
                    label.check = selectedIds.contains(label.id)
                }
            }
        }

        // The whole list is refreshed because any row may have changed.
        secondaryAdapter!!.notifyDataSetChanged()
    }

    /*
     * 设置第二级列表的不同样式显示（网格或线性）
     * */
    private fun setLevel2LayoutManager() {
        // In grid mode, headers and the last position take a full row and all other items take one
        // cell. With 3 spans and items [H, a, b, c, d, trailing], H fills a row, a, b and c share
        // a row, d takes one cell, and the trailing item fills the next row.
        if (secondaryAdapter!!.isGridMode()) {
            mSecondaryLayoutManager =
                GridLayoutManager(mContext, secondaryAdapter!!.config.spanCountOfGridMode)
            (mSecondaryLayoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item: BaseGroupedItem<T> = secondaryAdapter!!.items[position]
                        return if (item.isHeader || position == mInitItems!!.size - 1) {
                            secondaryAdapter!!.config.spanCountOfGridMode
                        } else {
                            1
                        }
                    }
                }
        } else {
            mSecondaryLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        }
        mRvSecondary.layoutManager = mSecondaryLayoutManager
    }

    private fun initRecyclerView(
        primaryAdapterConfig: ILinkagePrimaryAdapterConfig,
        secondaryAdapterConfig: ILinkageSecondaryAdapterConfig<T>
    ) {

        // A click scrolls the secondary list to the header at the clicked index, either smoothly
        // or by jumping with SCROLL_OFFSET 0 so the header lands at the top. It then selects the
        // clicked position and raises mPrimaryClicked.
        primaryAdapter =
            LinkagePrimaryAdapter(
                mInitGroupNames,
                primaryAdapterConfig
            ) { holder, _ ->
                if (isScrollSmoothly) {
                    RecyclerViewScrollHelper.smoothScrollToPosition(
                        mRvSecondary,
                        -1,
                        mHeaderPositions[holder!!.getBindingAdapterPosition()]
                    )
                } else {
                    mSecondaryLayoutManager!!
                        .scrollToPositionWithOffset(
                            mHeaderPositions[holder!!.getBindingAdapterPosition()],
                            SCROLL_OFFSET
                        )
                }

                primaryAdapter!!.setSelectedPosition(holder!!.getBindingAdapterPosition())
                mPrimaryClicked = true
            }
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            mContext,
            RecyclerView.VERTICAL, false
        )
        mRvPrimary.layoutManager = layoutManager
        // Removing first keeps the spacing from being added again on each init
        mRvPrimary.removeItemDecoration(mPrimarySpace)
        mRvPrimary.addItemDecoration(mPrimarySpace)
        mRvPrimary.adapter = primaryAdapter
        // Built with the items from any earlier init (null the first time). init replaces them
        // afterwards through initData.
        secondaryAdapter = LinkageSecondaryAdapter(mInitItems, secondaryAdapterConfig)
        // Must follow the adapter assignment above, because the layout manager choice reads
        // secondaryAdapter's grid mode.
        setLevel2LayoutManager()
        mRvSecondary.adapter = secondaryAdapter
    }

    private fun initLinkageSecondary() {
        // init may run again, so the listener of an earlier call is dropped first
        mRvSecondary.clearOnScrollListeners()
        mRvSecondary.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag by the user ends whatever scroll a primary click started
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) mPrimaryClicked = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager extends LinearLayoutManager, so this holds in both modes.
                val layoutManager: LinearLayoutManager = mSecondaryLayoutManager!!
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val items = secondaryAdapter!!.items
                var needRefreshLabel = false
                // Acts only when the top row changes. findFirstVisibleItemPosition returns -1 when
                // nothing is visible, and that value is ignored.
                if (mFirstVisiblePosition != firstVisiblePosition && firstVisiblePosition >= 0) {
                    mFirstVisiblePosition = firstVisiblePosition
                    // A header row gives its header text. Other rows give info.getGroup(). The
                    // trailing item's info carries the last header's name, so scrolling to the end
                    // still maps to the last group.
                    val groupName =
                        if (items[mFirstVisiblePosition]
                                .isHeader
                        ) items[mFirstVisiblePosition].header else items[mFirstVisiblePosition].info!!
                            .getGroup()
                    // Only a change of group flags a refresh. Moving from item 1 to item 2 inside
                    // group A leaves the left selection untouched.
                    if (TextUtils.isEmpty(mLastGroupName) || mLastGroupName != groupName) {
                        mLastGroupName = groupName
                        needRefreshLabel = true
                    }
                }
                if (needRefreshLabel) {
                    // Linear search over the group names for the index of the group now on top.
                    for (i in primaryAdapter!!.strings.indices) {
                        if (primaryAdapter!!.strings[i] == mLastGroupName) {
                            // After a primary click, the secondary list scrolls past other groups
                            // without changing the primary selection. The flag is cleared once
                            // the group on top is the one that was clicked, or the user drags.
                            if (mPrimaryClicked) {
                                if (primaryAdapter!!.selectedPosition == i) {
                                    mPrimaryClicked = false
                                }
                            } else {
                                // With no pending click, the group on top becomes selected and the
                                // primary list scrolls to show it.
                                primaryAdapter!!.selectedPosition = i
                                RecyclerViewScrollHelper.smoothScrollToPosition(
                                    mRvPrimary,
                                    1,
                                    i
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Rounds to the nearest pixel. For example, 50dp at density 2.75 gives 137.5 + 0.5 = 138.0,
     * which becomes 138.
     */
    private fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /*
     * 将修改后的标签信息同步到二级列表对应分组
     * */
    fun changeItemInfo(bean: BaseGroupedItem.ItemInfo) {
        // indexOf returns -1 for a group that is not among the names, and that -1 is passed on
        // unchanged.
        val groupPosition = mInitGroupNames!!.indexOf(bean.getGroup())
        secondaryAdapter!!.initData(groupPosition, bean)
    }

    /**
     * Walks the same rows as setSelectedIds and collects the ids of checked labels in list order.
     * An id that appears under several items is collected once per occurrence.
     */
    val selectedItemIds: List<Int>
        get() {
            val selectedIds: MutableList<Int> = ArrayList()
            mInitItems!!.forEach {
                if (!it.isHeader) {
                    val labelList = it.info?.labelList
                    labelList?.forEach { label ->
                        if (label.check) {
                            selectedIds.add(label.id)
                        }
                    }
                }
            }
            return selectedIds

        }

    /*
     * 初始化，一级和二级配置允许使用默认值
     * */
    fun init(
        linkageItems: MutableList<BaseGroupedItem<T>>,
        primaryAdapterConfig: ILinkagePrimaryAdapterConfig = DefaultLinkagePrimaryAdapterConfig(),
        secondaryAdapterConfig: ILinkageSecondaryAdapterConfig<T> = DefaultLinkageSecondaryAdapterConfig()
    ) {
        // Clears the scroll tracking and header positions so that a repeated init starts fresh.
        mFirstVisiblePosition = 0
        mHeaderPositions.clear()
        // This runs before mInitGroupNames and mInitItems are rebuilt, so the new adapters start
        // with the previous data. The initData calls below load the new data.
        initRecyclerView(primaryAdapterConfig, secondaryAdapterConfig)
        // Copies the list so that appending the trailing item leaves the caller's list unchanged.
        mInitItems = ArrayList(linkageItems)
        var lastGroupName: String? = null
        val groupTopTitles: MutableList<String> = ArrayList()
        val labelsList: LinkedHashMap<String, BaseGroupedItem<T>> = LinkedHashMap()
        // Collects group names in header order. lastGroupName ends as the final header's name, or
        // null when there are no headers.
        if (mInitItems != null && mInitItems!!.size > 0) {
            for (item in mInitItems!!) {
                if (item.isHeader) {
                    groupTopTitles.add(item.header)
                    lastGroupName = item.header
                }
            }
        }

        // Second pass: header indices go into mHeaderPositions, and other rows go into the map.
        if (mInitItems != null) {
            for (i in mInitItems!!.indices) {
                val item = mInitItems!![i]
                if (item.isHeader) {
                    mHeaderPositions.add(i)
                } else {
                    labelsList[item.header] = item
                }
            }
        }

        // Appends one trailing item with null info under the last header's group name, or null if
        // there are no headers, to this view's copy of the caller's list. Header positions were
        // collected before this, so they are unaffected.
        mInitItems!!.add(DefaultGroupedItem(DefaultGroupedItem.ItemInfo(null, lastGroupName)) as BaseGroupedItem<T>)
        mLabelsList = labelsList
        mInitGroupNames = groupTopTitles
        // Loads the new group names into the primary adapter and the full item list, trailing item
        // included, into the secondary adapter.
        primaryAdapter!!.initData(mInitGroupNames)
        secondaryAdapter!!.initData(mInitItems)
        // Installed after the data is loaded, replacing the listener from any earlier init.
        initLinkageSecondary()

        // Checks the caller's list rather than mInitItems, which always holds at least the
        // trailing item. Non-empty data hides any skeletons. Empty data lays skeleton placeholders
        // from the given layouts over both lists.
        if (linkageItems.isNotEmpty()) {
            if (leftSkeleton != null) {
                leftSkeleton!!.showOriginal()
            }
            if (rightSkeleton != null) {
                rightSkeleton!!.showOriginal()
            }
        } else {
            mRvPrimary.applySkeletonMy(
                context,
                com.garmemex.ml.tf.R.layout.default_adapter_linkage_primary,
                6,
                50f
            )
            mRvSecondary.applySkeletonMy(
                context,
                com.garmemex.ml.tf.R.layout.default_adapter_linkage_secondary_header_loading,
                6
            )
        }
    }

    /*
     * 初始化，使用默认的一级和二级配置
     * */
    fun init(linkageItems: MutableList<BaseGroupedItem<T>>) {
        // Kotlin resolves a one-argument call to this overload instead of the default-argument
        // version, with the same result.
        init(
            linkageItems, DefaultLinkagePrimaryAdapterConfig(),
            DefaultLinkageSecondaryAdapterConfig()
        )
    }

    fun init(
        linkageItems: MutableList<BaseGroupedItem<T>>,
        primaryAdapterConfig: ILinkagePrimaryAdapterConfig
    ) {
        init(
            linkageItems, primaryAdapterConfig,
            DefaultLinkageSecondaryAdapterConfig()
        )
    }

    fun setDefaultOnItemBindListener(
        primaryItemClickListner: DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemClickListener?,
        primaryItemBindListener: DefaultLinkagePrimaryAdapterConfig.OnPrimaryItemBindListener?,
        secondaryItemBindListener: DefaultLinkageSecondaryAdapterConfig.OnSecondaryItemBindListener?,
        headerBindListener: DefaultLinkageSecondaryAdapterConfig.OnSecondaryHeaderBindListener?,
        footerBindListener: DefaultLinkageSecondaryAdapterConfig.OnSecondaryFooterBindListener?
    ) {
        // Casts to the default config types, so a config of any other type throws
        // ClassCastException. This must run after init.
        if (primaryAdapter!!.config != null) (primaryAdapter!!.config as DefaultLinkagePrimaryAdapterConfig).setListener(
            primaryItemBindListener,
            primaryItemClickListner
        )
        if (secondaryAdapter!!.config != null) (secondaryAdapter!!.config as DefaultLinkageSecondaryAdapterConfig).setItemBindListener(
            secondaryItemBindListener,
            headerBindListener,
            footerBindListener
        )
    }

    /**
     * Since mView is this view, this sets the whole widget's height. It needs existing
     * layoutParams, as from a parent.
     */
    fun setLayoutHeight(dp: Float) {
        val params = mView.layoutParams
        params.height = dpToPx(context!!, dp)
        mView.layoutParams = params
    }

    @Deprecated("")
    fun setPrimaryWidth(dp: Float) {
        // Gives the left list a fixed pixel width and lets the right list match its parent.
        val leftParams = mRvPrimary.layoutParams
        leftParams.width = dpToPx(context!!, dp)
        mRvPrimary.layoutParams = leftParams
        val rightParams = mRvSecondary.layoutParams
        rightParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mRvSecondary.layoutParams = rightParams
    }

    /**
     * Throws before init, because the adapter is still null.
     */
    fun isGridMode() = secondaryAdapter!!.isGridMode()

    /*
     * 改变二级样式和 LayoutManager
     * */
    fun setGridMode(isGridMode: Boolean) {
        // The layout manager is rebuilt because only the grid version has the span lookup.
        secondaryAdapter!!.setGridMode(isGridMode)
        setLevel2LayoutManager()
        mRvSecondary.requestLayout()
    }

    //获取二级列表component的所有组名的第一个下标位置
    fun getHeaderPositions(): List<Int> {
        // Returns the live internal list, which each init clears and refills.
        return mHeaderPositions
    }

    fun setPercent(percent: Float) {}

    //设置背景色
    fun setRvPrimaryBackground(color: Int) {
        mRvPrimary.setBackgroundColor(color)
    }

    fun setRvSecondaryBackground(color: Int) {
        mRvSecondary.setBackgroundColor(color)
    }

    //允许用户在一级/二级设置分割线
    fun addItemDecoration(forPrimaryOrSecondary: Int, decoration: RecyclerView.ItemDecoration?) {
        // Removing first keeps the same instance from being added twice. Values other than the two
        // constants do nothing, and a null decoration throws.
        when (forPrimaryOrSecondary) {
            FOR_PRIMARY -> {
                mRvPrimary.removeItemDecoration(decoration!!)
                mRvPrimary.addItemDecoration(decoration!!)
            }
            FOR_SECONDARY -> {
                mRvSecondary.removeItemDecoration(decoration!!)
                mRvSecondary.addItemDecoration(decoration!!)
            }
        }
    }

    companion object {
        /**
         * Selectors for addItemDecoration's first argument.
         */
        const val FOR_PRIMARY: Int = 0x01
        const val FOR_SECONDARY: Int = 0x02

        //这里定义一级列表点击快速移动的位置
        private const val SCROLL_OFFSET = 0

        /*
     * 默认的网格列数
     * */
        private const val DEFAULT_SPAN_COUNT = 1
    }
}
