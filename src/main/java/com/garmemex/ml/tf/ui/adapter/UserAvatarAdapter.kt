/*
 * Shows a circular bordered avatar for each row, taken from the fixed CreateData.avatarList and
 * not from the bound item.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.databinding.ItemUserAvatarBinding
import com.garmemex.ml.tf.ui.CreateData
import me.hgj.mvvmhelper.coil.loadCircleBorder

/**
 * 用户头像适配器
 */
class UserAvatarAdapter :
    MyBaseQuickAdapter<Any, UserAvatarAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemUserAvatarBinding = ItemUserAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    var position = -1
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Row position maps to index position + 1, so row 0 shows the second entry; the list needs
     * more entries than the adapter has items.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
        holder.binding.ivUserAvatar.loadCircleBorder(
            CreateData.avatarList[position + 1]
        )
    }

}
