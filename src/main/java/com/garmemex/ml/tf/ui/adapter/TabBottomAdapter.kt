/*
 * Binds the bottom tab bar rows, where one tab at a time is highlighted by comparing each row's
 * position with mPosition. select changes that index and asks RecyclerView to rebind the old and
 * new rows, and onBindViewHolder then redraws both from mPosition. Tabs with a title show a label
 * and a small icon. Tabs without one show only a large icon. The user tab shows an avatar instead
 * of fixed drawables, chosen by login state.
 */
package com.garmemex.ml.tf.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.data.response.BottomBean
import com.garmemex.ml.tf.databinding.ItemTabBottomBinding
import me.hgj.mvvmhelper.coil.loadUserAvatar
import me.hgj.mvvmhelper.ext.addShadowLayer
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.isVisible
import me.hgj.mvvmhelper.ext.pathToFile
import me.hgj.mvvmhelper.ext.visible

/**
 * 底部标签栏适配器
 */
class TabBottomAdapter : MyBaseQuickAdapter<BottomBean, TabBottomAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemTabBottomBinding = ItemTabBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted before select
     * is ever called.
     */
    private var mPosition: Int = 0


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BottomBean?) {
        // Holders are recycled and keep the previous row's state, so the label colour and the
        // circle are reset before this item is applied.
        holder.binding.tvTab.setTextColor(Color.WHITE)
        holder.binding.vCircle.gone()
        // The item is taken as non-null here; a null item throws.
        item!!.run {
            if (titleRes != 0) {
                holder.binding.tvTab.visible()
                holder.binding.tvTab.setText(titleRes)
                // The user tab draws an avatar rather than the checked or unchecked drawable,
                // whichever tab is selected.
                if (titleRes == R.string.bottom_title_user) {
                    AppLiveData.ifLoginOrNot({
                        // 本地有新头像时优先显示本地文件，否则加载用户头像
                        if (!avatar.isNullOrBlank()) {
                            holder.binding.ivTab.loadUserAvatar(avatar.pathToFile())
                            // The local file path is cleared once it has been shown, so later
                            // binds of this tab load the account avatar instead.
                            avatar = null
                        } else {
                            // The key is passed only when encrypted is exactly true; false or null
                            // passes a null key, while iv is always passed.
                            holder.binding.ivTab.loadDesUserAvatar(
                                it.avatar,
                                if (it.encrypted == true) it.key else null,
                                it.iv
                            )
                        }

                    }) {
                        // When not logged in, the user tab falls back to its checked drawable.
                        holder.binding.ivTab.loadUserAvatar(checkRes)
                    }
                } else {
                    // For example, with mPosition 1, row 1 gets checkRes and rows 0 and 2 get
                    // checkUnRes.
                    holder.binding.ivTab.setImageResource(if (mPosition == position) checkRes else checkUnRes)
                }

            } else {
                holder.binding.tvTab.gone()
                // Untitled tabs hide the label and put the state drawable in the larger image
                // view.
                holder.binding.ivTabBig.setImageResource(if (mPosition == position) checkRes else checkUnRes)
            }
            // The selected label is 10sp and the others are 9.5sp; this runs even when the label
            // is hidden.
            holder.binding.tvTab.setTextSize(if (mPosition == position) 10f else 9.5f)

            holder.binding.vCircle.run {
                if (isVisible()) {
                    // On each axis the circle shrinks to half scale over 200 ms. It then waits out
                    // the 200 ms start delay and grows back over 200 ms, about 600 ms in all.
                    val animatorX1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.5f).apply {
                        duration = 200
                    }
                    val animatorX2 = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1f).apply {
                        duration = 200
                        startDelay = 200
                    }
                    AnimatorSet().apply {
                        playSequentially(animatorX1, animatorX2)
                        start()
                    }
                    val animatorY1 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.5f).apply {
                        duration = 200
                    }
                    val animatorY2 = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1f).apply {
                        duration = 200
                        startDelay = 200
                    }
                    AnimatorSet().apply {
                        playSequentially(animatorY1, animatorY2)
                        start()
                    }

                }
            }
            holder.binding.tvTab.addShadowLayer()
        }
    }

    /**
     * Positions at or past itemCount are ignored. Selecting tab 2 while tab 0 is highlighted
     * rebinds rows 0 and 2. An old index of -1 is not notified.
     */
    fun select(position: Int) {
        if (position < itemCount) {
            val oldPo = mPosition
            mPosition = position
            if (oldPo != -1) {
                notifyItemChanged(oldPo)
            }
            notifyItemChanged(mPosition)
        }
    }
}
