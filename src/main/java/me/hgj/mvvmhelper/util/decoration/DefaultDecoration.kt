/*
 * Item decoration for RecyclerView.divider with two modes. VERTICAL leaves size px below each row
 * except the last and draws a line there, with background across the full width and color inside
 * the margins. GRID draws nothing and only spaces cells, splitting each gap between the two cells
 * beside it so every column keeps the same width. includeVisible adds the outer edges in both
 * modes.
 */
package me.hgj.mvvmhelper.util.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

enum class DividerOrientation {
    //列表行之间的横线
    VERTICAL,

    //网格条目之间的间距
    GRID
}

/**
 * The divider RecyclerView.divider builds: divider px thick, drawn in color between margin
 * start and end and in background under the margins. includeVisible also puts it before the
 * first and after the last row.
 */
class DefaultDecoration : RecyclerView.ItemDecoration() {

    private var size = 1
    private var color = Color.TRANSPARENT
    private var background = Color.TRANSPARENT
    private var includeVisible = false
    private var marginStart = 0
    private var marginEnd = 0
    private var orientation = DividerOrientation.VERTICAL
    private val paint = Paint()

    fun setDivider(size: Int) {
        this.size = size
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setBackground(color: Int) {
        background = color
    }

    fun setIncludeVisible(includeVisible: Boolean) {
        this.includeVisible = includeVisible
    }

    fun setMargin(start: Int, end: Int) {
        marginStart = start
        marginEnd = end
    }

    fun setOrientation(orientation: DividerOrientation) {
        this.orientation = orientation
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (orientation == DividerOrientation.GRID) {
            // Equal gaps between cells; with includeVisible also around the grid.
            val span = (parent.layoutManager as GridLayoutManager).spanCount
            // For example, with 3 columns, size 12 and no includeVisible, column 0 gets left 0 and
            // right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0, so each cell gives up 8
            // px and each inner gap is 12.
            val column = position % span
            if (includeVisible) {
                // With the outer edges, column 0 gets 12 left and 4 right, column 1 gets 8 and 8,
                // and column 2 gets 4 and 12, so each cell gives up 16 px and every gap is still
                // 12.
                outRect.left = size - column * size / span
                outRect.right = (column + 1) * size / span
                if (position < span) outRect.top = size
                outRect.bottom = size
            } else {
                outRect.left = column * size / span
                outRect.right = size - (column + 1) * size / span
                if (position >= span) outRect.top = size
            }
        } else {
            if (includeVisible && position == 0) outRect.top = size
            // Without includeVisible the last adapter row gets no bottom gap, while a view whose
            // position is -1 (NO_POSITION) still gets one.
            if (includeVisible || position < count - 1) outRect.bottom = size
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // GRID leaves gaps only and draws nothing in them.
        if (orientation == DividerOrientation.GRID) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Drawn inside the top gap that getItemOffsets reserved above the first row.
            if (includeVisible && position == 0) drawLine(c, left, right, child.top - size)
            if (includeVisible || position < (parent.adapter?.itemCount ?: 0) - 1) drawLine(c, left, right, child.bottom)
        }
    }

    private fun drawLine(c: Canvas, left: Int, right: Int, top: Int) {
        paint.color = background
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
        paint.color = color
        c.drawRect((left + marginStart).toFloat(), top.toFloat(), (right - marginEnd).toFloat(), (top + size).toFloat(), paint)
    }
}
