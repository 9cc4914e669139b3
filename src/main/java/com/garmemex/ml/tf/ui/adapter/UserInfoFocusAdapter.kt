/*
 * Shows the same default avatar drawable with a circular border in every row; the bound item is
 * ignored, so rows differ only in their count.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.databinding.ItemUserInfoFocusBinding
import me.hgj.mvvmhelper.coil.loadCircleBorder

/**
 * 用户信息关注列表适配器
 */
class UserInfoFocusAdapter :
    MyBaseQuickAdapter<Any, UserInfoFocusAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemUserInfoFocusBinding = ItemUserInfoFocusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
        // Every position loads ic_avatar_default, so changing the data changes how many rows there
        // are but not what they look like.
        holder.binding.ivUserAvatar.loadCircleBorder(R.drawable.ic_avatar_default)
    }

}
