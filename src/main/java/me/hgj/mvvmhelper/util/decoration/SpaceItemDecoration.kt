/*
 * Gives every item the same right and bottom gap, including the last column and the last row, so
 * the list ends with a trailing gap of the same size.
 */
package me.hgj.mvvmhelper.util.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves horizontalSpace px right of and verticalSpace px below every item.
 */
class SpaceItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontalSpace, verticalSpace)
    }
}
