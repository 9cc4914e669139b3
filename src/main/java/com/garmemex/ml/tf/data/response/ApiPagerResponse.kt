/*
 * Wraps one page of a list response whose items may arrive in rows or in data. getPageData picks
 * the filled list and isEmpty builds on it, while enableLoadMore uses the size set through
 * setPageSize, or 10 if none was set.
 */
package com.garmemex.ml.tf.data.response

import me.hgj.mvvmhelper.entity.BasePage

data class ApiPagerResponse<T>(
    var rows: ArrayList<T>,
    var data: ArrayList<T>,
    var total: Int
) : BasePage<T>() {

    var isRefresh: Boolean = false
    private var mPageSize:Int = 0

    fun msg(): String {
        return try {
            msg.ifBlank {
                message
            }
        } catch (e: Exception) {
            message.ifBlank {
                ""
            }
        }
    }

    override fun getPageData(): ArrayList<T> {
        return try {
            // Returns rows when non-empty, otherwise data even if empty. If reading a list throws,
            // it falls back to data, then to a new empty list.
            rows.ifEmpty {
                data.ifEmpty {
                    data
                }
            }
        } catch (e: Exception) {
            try {
                data.ifEmpty {
                    data
                }
            } catch (e: Exception) {
                ArrayList()
            }
        }
    }

    override fun isEmpty(): Boolean {
        return try {
            getPageData().isEmpty()
        } catch (e: Exception) {
            true
        }
    }

    fun setPageSize(pageSize: Int = 10){
        mPageSize = pageSize
    }

    fun enableLoadMore(): Boolean{
        // With page size 20, 20 rows gives true and 15 gives false. Data is read only if reading
        // rows throws.
        val realPageSize = if (mPageSize==0) 10 else mPageSize
        return try {
            rows.size == realPageSize
        } catch (e: Exception) {
            try {
                data.size == realPageSize
            } catch (e: Exception) {
                false
            }
        }
    }

}
