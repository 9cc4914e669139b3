/*
 * Resolves an attribute through the context's theme, following references, and returns its raw
 * data word as an int.
 */
package me.hgj.mvvmhelper.widget.alpha

import android.content.Context
import android.util.TypedValue

object UIResHelper {

    //主题中attr的整数值，未定义时为0
    fun getAttrInt(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}
