package com.garmemex.ml.tf.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.garmemex.ml.tf.data.response.ApiPagerResponse

abstract class MyBaseQuickAdapter<T : Any, VH : RecyclerView.ViewHolder> : BaseQuickAdapter<T, VH>() {
    /**
     * Set by addRows and reset by clearList; read through isNoMore().
     */
    private var isNoMore = false

    fun isNoMore() = isNoMore
    
    /**
     * 追加分页数据，判断是否全部加载完成
     * @param data ApiPagerResponse<T>  分页实体，用于判断是否全部加载完毕
     * @param defaultPageSize Int 默认分页大小
     * @return MyBaseQuickAdapter<T, VH>
     */
    fun addRows(data: ApiPagerResponse<T>, defaultPageSize: Int = 10): MyBaseQuickAdapter<T, VH> {
        // A short page means the end was reached: 7 rows with page size 10 gives true. A full page
        // of exactly 10 gives false, so a further request is made, and if it comes back empty the
        // flag becomes true.
        isNoMore = data.pageData.size < defaultPageSize
        addAll(data.pageData)
        return this
    }
    
    /**
     * 添加数组，判断是否全部加载完成
     * @param data ArrayList<T>  列表
     * @param defaultPageSize Int  默认分页大小
     * @return MyBaseQuickAdapter<T, VH>
     */
    fun addRows(data: ArrayList<T>, defaultPageSize: Int = 10): MyBaseQuickAdapter<T, VH> {
        isNoMore = data.size < defaultPageSize
        addAll(data)
        return this
    }
    
    /**
     * 清空数组
     * @return MyBaseQuickAdapter<T, VH>
     */
    fun clearList(): MyBaseQuickAdapter<T, VH> {
        // Resetting the flag lets paging start again after the list is cleared.
        submitList(listOf<T>())
        isNoMore = false
        return this
    }
}
