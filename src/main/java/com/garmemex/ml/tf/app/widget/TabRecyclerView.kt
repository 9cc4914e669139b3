/*
 * Hosts either a top tab strip or a bottom navigation bar in one RecyclerView, laid out as a
 * single-row grid with one cell per tab. initRv turns mixed input into TabBean items for
 * TabAdapter, and initBottomRv attaches TabBottomAdapter with BottomBean items. Both share
 * mPosition, which the click handlers and setPosition update, and setPosition pushes it to both
 * adapters. On the bottom bar, re-tapping the selected tab can hand its view to reClick.
 * showLoading then swaps that tab's icon for a Lottie animation and blocks further reloads until
 * hideLoading restores it.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.collection.IntSet
import androidx.collection.intSetOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.BottomBean
import com.garmemex.ml.tf.data.response.TabBean
import com.garmemex.ml.tf.ui.adapter.TabAdapter
import com.garmemex.ml.tf.ui.adapter.TabBottomAdapter
import me.hgj.mvvmhelper.ext.cancelAnimator
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.widget.alpha.UIResHelper

class TabRecyclerView : RecyclerView {
    /**
     * Selected tab index shared by both adapters' click handlers; a tap on this index never
     * reaches onClick.
     */
    private var mPosition: Int = 0
    private var mUiType: Int = 0
    private var showView: View? = null
    private val mAdapter: TabAdapter = TabAdapter()
    private val mBottomAdapter: TabBottomAdapter = TabBottomAdapter()
    /**
     * Index of the bottom tab that is showing the loading animation, or -1 when none is.
     */
    private var showLoadingPosition = -1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mUiType = UIResHelper.getAttrInt(context, R.attr.rv_type).let { if (it == 0) 0 else it }

        //取消动画
        cancelAnimator()
    }


    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        draw()
    }




    private fun draw() {
    }

    fun position(): Int {
        return mPosition
    }

    /**
     * Only moves the highlight in both adapters; onClick is not invoked.
     */
    fun setPosition(position: Int) {
        mPosition = position
        mAdapter.select(mPosition)
        mBottomAdapter.select(mPosition)
    }

    /**
     *
     * [data]       数据
     * [skipPositionSet]    需要跳过的下标
     * [defaultPosition]  默认下标
     * [onClick]    点击
     */
    fun initRv(
        data: Array<out Any>,
        skipPositionSet: IntSet = intSetOf(),
        isBottom: Boolean = false,
        isDisableSlash: Boolean = false,
        defaultPosition: Int = 0,
        onClick: (Int) -> Unit = {}
    ) = apply {
        mAdapter.isBottom(isBottom)
        mAdapter.isDisableSlash(isDisableSlash)
        this.adapter = mAdapter
        val tabs = arrayListOf<TabBean>()
        // TabBean items pass through unchanged. A Drawable, String or Int fills drawable, title or
        // titleRes, and any other object gets its class name as title, e.g. arrayOf("Hot", 1.5)
        // gives tabs titled Hot and Double.
        data.forEach { obj ->
            if (obj is TabBean) tabs.add(obj)
            else TabBean().let {
                when (obj) {
                    is Drawable -> it.drawable = obj
                    is String -> it.title = obj
                    is Int -> it.titleRes = obj
                    else -> it.title = obj.javaClass.simpleName
                }
                tabs.add(it)
            }
        }
        // The span count equals the tab count, so each tab gets an equal cell; empty data gives 0,
        // which GridLayoutManager rejects.
        this.layoutManager = GridLayoutManager(context, tabs.size)
        mAdapter.submitList(tabs)
        mAdapter.select(defaultPosition)
        mPosition = defaultPosition
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mPosition == position) return@setOnItemClickListener
            // A skipped index still reports onClick but keeps the old selection, e.g. with skip
            // set {2} and tab 0 selected, tapping 2 calls onClick(2) and 0 stays highlighted.
            if (!skipPositionSet.contains(position)) {
                mPosition = position
                mAdapter.select(position)
            }
            //存在跳过的
            onClick(position)
        }
    }

    fun initBottomRv(
        tabs: Array<BottomBean>,
        skipPositionSet: IntSet = intSetOf(),
        onClick: (Int) -> Unit = {},
        reClick: (View, Int) -> Unit = { view: View, i: Int -> }
    ) = mBottomAdapter.apply {
        this@TabRecyclerView.adapter = mBottomAdapter
        this@TabRecyclerView.layoutManager = GridLayoutManager(this@TabRecyclerView.context, tabs.size)
        mBottomAdapter.setOnItemClickListener { _, view: View, position ->
            if (mPosition == position) {
                if (tabs[position].isCanLoading) {
                    reClick(view, position)
                }
                return@setOnItemClickListener
            }
            if (!skipPositionSet.contains(position)) {
                mPosition = position
                mBottomAdapter.select(position)
            }
            //存在跳过的
            onClick(position)
        }
        mBottomAdapter.submitList(tabs.toMutableList())
    }

    fun refreshUserAvatar(avatar: String? = null) {
        // Takes the fifth bottom tab as the avatar tab, so the bottom bar needs at least five
        // items; a null avatar clears it.
        val userItem = mBottomAdapter.items[4]
        userItem.avatar = avatar
        mBottomAdapter.notifyItemChanged(4)
    }

    fun showLoading(view: View, position: Int) {
        this.showView = view
        showLoadingPosition = position
        val tab = mBottomAdapter.items[showLoadingPosition]
        // Cleared so that re-taps stop calling reClick until hideLoading sets it back.
        tab.isCanLoading = false
        val ivTab = view.findViewById<View>(R.id.ivTab)
        val lavLoading = view.findViewById<LottieAnimationView>(R.id.lavLoading)
        ivTab.inVisible()
        lavLoading.playAnimation()
        lavLoading.visible()
    }

    fun hideLoading(position: Int = -1) {
        //隐藏动画
        this.showView?.apply {
            val lavLoading = findViewById<LottieAnimationView>(R.id.lavLoading)
            lavLoading.inVisible()
            lavLoading.pauseAnimation()
            findViewById<View>(R.id.ivTab).visible()
        }
        this.showView = null
        // The index recorded by showLoading wins; the position argument only matters when no
        // loading was recorded.
        if (showLoadingPosition != -1) {
            mBottomAdapter.items[showLoadingPosition].isCanLoading = true
        } else if (position != -1) {
            mBottomAdapter.items[position].isCanLoading = true
        }
        showLoadingPosition = -1
    }
}
