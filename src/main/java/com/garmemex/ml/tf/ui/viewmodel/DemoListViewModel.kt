/*
 * Holds paging state for a list screen: a page counter and LiveData that carries paged responses
 * to observers.
 */
package com.garmemex.ml.tf.ui.viewmodel

import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import me.hgj.mvvmhelper.base.BaseViewModel

class DemoListViewModel : BaseViewModel()
{
    /**
     * 页码，刷新时重置为0
     */
    private var pageIndex = 1

    /**
     * 列表数据
     */
    var listData = UnPeekLiveData<ApiPagerResponse<Any>>()

    /**
     * A refresh sets pageIndex to 0; other calls leave the counter and listData unchanged.
     */
    fun getList(isRefresh: Boolean, loadingXml: Boolean = false)
    {
        if (isRefresh)
        {
            pageIndex = 0
        }
    }
}
