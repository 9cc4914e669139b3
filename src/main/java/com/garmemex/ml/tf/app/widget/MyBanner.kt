/*
 * Wraps the Banner library for image sets. initPlayer sets the adapter with infinite loop off, so
 * currentItem is the real page index and isFirst and isLast can report the edges.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import com.garmemex.ml.tf.ui.adapter.ImageBannerAdapter
import com.youth.banner.Banner

/**
 * 图集播放, 不做无限循环, 首尾页由外层页面接管滑动
 */
class MyBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Banner<Any, ImageBannerAdapter>(context, attrs, defStyleAttr) {

    fun initPlayer(type: String, adapter: ImageBannerAdapter): Banner<Any, ImageBannerAdapter> {
        setAdapter(adapter, false)
        return this
    }

    fun isFirst(): Boolean = currentItem == 0

    /**
     * For example, with 3 images the last page is index 2.
     */
    fun isLast(): Boolean = currentItem == realCount - 1
}
