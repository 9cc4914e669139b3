/*
 * Lets a header drag its dialog downward. changeY puts a touch listener on this view that moves
 * target by the finger's downward travel. On release, the listener either dismisses the dialog or
 * springs target back.
 */
package com.garmemex.ml.tf.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * 弹窗头部, 向下拖动带动整个弹窗, 超过 1/4 高度关闭
 */
class DraggableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var startY = 0f

    @SuppressLint("ClickableViewAccessibility")
    fun changeY(target: View, onDismiss: () -> Unit) {
        setOnTouchListener { _, event ->
            when (event.action) {
                // rawY is in screen coordinates, so moving target does not change the distance
                // measured from startY.
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                // Only downward drags move the target.
                MotionEvent.ACTION_MOVE -> target.translationY = (event.rawY - startY).coerceAtLeast(0f)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // For example, an 800 px tall target closes past 200 px; released at 150 px,
                    // it animates back to 0.
                    if (target.translationY > target.height / 4f) {
                        onDismiss()
                    } else {
                        target.animate().translationY(0f).start()
                    }
                }
            }
            // Consuming every event keeps the gesture's MOVE and UP events coming to this
            // listener.
            true
        }
    }
}
