/*
 * Chainable setup for RecyclerView and SmartRefreshLayout. Each call returns its receiver, so a
 * chain such as vertical().divider { } reads as one line, and refresh and loadMore wrap the
 * library listener in a plain no-argument callback.
 */
package me.hgj.mvvmhelper.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

fun RecyclerView.vertical(): RecyclerView = apply { layoutManager = LinearLayoutManager(context) }

fun RecyclerView.grid(spanCount: Int): RecyclerView = apply { layoutManager = GridLayoutManager(context, spanCount) }

//分割线
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView = apply {
    addItemDecoration(DefaultDecoration().apply(block))
}

//取消条目动画
fun RecyclerView.cancelAnimator() {
    // With no item animator, changed rows are redrawn in place without animation.
    itemAnimator = null
}

fun SmartRefreshLayout.refresh(onRefresh: () -> Unit): SmartRefreshLayout = apply {
    setOnRefreshListener { onRefresh() }
}

fun SmartRefreshLayout.loadMore(onLoadMore: () -> Unit): SmartRefreshLayout = apply {
    setOnLoadMoreListener { onLoadMore() }
}

//头部让出状态栏高度
fun SmartRefreshLayout.initImmersive() {
    setHeaderInsetStartPx(statusBarHeight)
}
