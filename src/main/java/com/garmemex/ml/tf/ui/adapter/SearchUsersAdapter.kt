/*
 * Binds one UserBean per row as an avatar, a nickname, a fans and works summary, and a follow
 * toggle; SearchAdapter nests it inside its user rows.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.isMeByUser
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.databinding.ItemSearchUserBinding

class SearchUsersAdapter :MyBaseQuickAdapter<UserBean,SearchUsersAdapter.VH>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: UserBean?) {
        // The decryption key is handed to the avatar loader only when encrypted is true.
        holder.binding.ivUserAvatar.loadDesUserAvatar(item!!.avatar,if (item.encrypted==true) item.key else null,item.iv)
        holder.binding.tvUserNickName.text = item.nickName
        // Both counts pass through numText before filling the count_fans_count_works format
        // string.
        holder.binding.tvUserInfo.text = String.format(context.getString(R.string.count_fans_count_works),item.fansCount.numText(),item.artifactCount.numText())
        // The follow button is hidden on the current user's own row.
        holder.binding.tvUserFocus.isGone = item.isMeByUser()
        // The checked state mirrors isFocus, switching between the cancel_focus and focus_user
        // texts.
        holder.binding.tvUserFocus.setCheckText(R.string.cancel_focus,R.string.focus_user).setCheck(item.isFocus)
    }

    class VH(
        parent: ViewGroup, val binding: ItemSearchUserBinding =
            ItemSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
