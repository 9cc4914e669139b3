/*
 * Draws a row of tabs in which one selected index, mPosition, gets larger pink text and an
 * indicator bar. select() moves that index and rebinds the old and new rows, and onBindViewHolder
 * reads it to style each row. isBottom picks whether the indicator sits at the parent's bottom or
 * just under the title, and isDisableSlash hides it altogether. Their setters only change flags,
 * so the next bind shows them. A badge view, vCircle, is hidden on every bind and pulses when it
 * holds text.
 */
package com.garmemex.ml.tf.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.TabBean
import com.garmemex.ml.tf.databinding.ItemTabBinding
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.visible

class TabAdapter(private var isBottom: Boolean = false,private var isDisableSlash:Boolean = false) :
    MyBaseQuickAdapter<TabBean, TabAdapter.VH>() {
    /**
     * Index of the selected tab; it starts at 0, so the first tab is selected before any select()
     * call.
     */
    private var mPosition = 0

    /**
     * Does not rebind rows; the new value shows only when rows are bound again.
     */
    fun isBottom(isBottom:Boolean){
        this.isBottom = isBottom
    }
    fun isDisableSlash(isDisableSlash:Boolean){
        this.isDisableSlash = isDisableSlash
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TabBean?) {
        holder.binding.tvTab.setTextColor(Color.WHITE)
        // A row may set both title and titleRes. The resource is applied second, so it wins. A
        // row with neither, or no drawable, clears what a recycled row showed.
        holder.binding.tvTab.text = item!!.title
        if (item.titleRes != 0)
            holder.binding.tvTab.setText(item.titleRes)
        holder.binding.ivTab.setImageDrawable(item.drawable)
        // The selected row gets 18sp text in pink, and every other row gets 17sp in white.
        holder.binding.tvTab.textSize = if (mPosition == position) 18f else 17f
        holder.binding.tvTab.setTextColor(if (mPosition == position) Color.parseColor("#FF6EC1") else Color.WHITE)

        holder.binding.vCircle.gone()
        if (mPosition == position) {
            holder.binding.vIndex.visible()
            // Constraints are cloned from the current row layout, edited and applied back, so only
            // the indicator's vertical anchor changes.
            val set = ConstraintSet()
            set.clone(holder.binding.root)
            // The other anchor is cleared, so only one of them places the indicator.
            if (isBottom) {
                set.clear(R.id.vIndex, ConstraintSet.TOP)
                set.connect(R.id.vIndex, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            } else {
                set.clear(R.id.vIndex, ConstraintSet.BOTTOM)
                set.connect(R.id.vIndex, ConstraintSet.TOP, R.id.tvTab, ConstraintSet.BOTTOM)
            }
            set.applyTo(holder.binding.root)
        } else {
            holder.binding.vIndex.gone()
        }

        if (!holder.binding.vCircle.textString().isNullOrBlank()) {
            // Pulse the badge: shrink to half size, then scale back up
            holder.binding.vCircle.apply {
                this.let { view ->
                    val shrinkAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f)
                    // Each axis shrinks for 200 ms, and the bounce back then waits its own 200 ms
                    // delay, so one pulse spans about 600 ms, with the X and Y sets started
                    // together.
                    shrinkAnimator.duration = 200

                    val bounceBackAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
                    bounceBackAnimator.duration = 200
                    bounceBackAnimator.startDelay = 200

                    val set = AnimatorSet()
                    set.playSequentially(shrinkAnimator, bounceBackAnimator)
                    set.start()

                    val shrinkAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f)
                    shrinkAnimatorY.duration = 200

                    val bounceBackAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                    bounceBackAnimatorY.duration = 200
                    bounceBackAnimatorY.startDelay = 200

                    val setY = AnimatorSet()
                    setY.playSequentially(shrinkAnimatorY, bounceBackAnimatorY)
                    setY.start()
                }
            }
        }

        // Applied last, so it overrides the indicator shown for the selected row above.
        if (isDisableSlash){
            holder.binding.vIndex.gone()
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemTabBinding = ItemTabBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    fun select(position: Int) {
        /**
         * Positions at or past itemCount are ignored. Example: moving from 0 to 2 rebinds rows 0
         * and 2, and selecting the current tab rebinds that row twice.
         */
        if (position < itemCount) {
            val oldPosition = mPosition
            mPosition = position
            if (oldPosition != -1)
                notifyItemChanged(oldPosition)
            notifyItemChanged(mPosition)
        }

    }
}
