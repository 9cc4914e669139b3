/*
 * DrawerLayout that intercepts touches only while its left or right drawer is open; with both
 * closed it returns false, leaving every touch to the children instead of the drawer logic.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

class DisableSwipeDrawerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        return if (isDrawerOpen(Gravity.LEFT)
            || isDrawerOpen(Gravity.RIGHT)
        )
            super.onInterceptTouchEvent(ev)
        else false
    }
}
