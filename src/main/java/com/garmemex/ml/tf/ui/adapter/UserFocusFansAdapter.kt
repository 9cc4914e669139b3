/*
 * Binds users in a follow or fans list, with an avatar that may be encrypted, a nickname, a follow
 * toggle and a remove-fan button. The type value and the isMyUser flag together decide which
 * buttons show, and rows for the current user hide both.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.isMeByUser
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.databinding.ItemUserFocusFansBinding
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible

/**
 * 关注或粉丝列表adapter
 * @param type 0为关注 1为粉丝
 */
class UserFocusFansAdapter(val type: Int = 0, private val isMyUser: Boolean = true) :
    MyBaseQuickAdapter<UserBean, UserFocusFansAdapter.VH>() {


    class VH(
        parent: ViewGroup,
        val binding: ItemUserFocusFansBinding = ItemUserFocusFansBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    override fun onBindViewHolder(holder: VH, position: Int, item: UserBean?) {
        item!!.run {
            // The key is passed only when encrypted is exactly true; otherwise it is null, while
            // iv is always passed.
            holder.binding.ivUserAvatar.loadDesUserAvatar(
                avatar,
                if (encrypted == true) key else null,
                iv
            )
            holder.binding.tvUserNickName.text = nickName
            // The toggle's label pair is cancel_focus and focus_user, and isFocus sets its state.
            holder.binding.tvUserFocus.setCheckText(
                R.string.cancel_focus,
                R.string.focus_user
            ).setCheck(isFocus)
            // The current user's own row hides both buttons whatever type or isMyUser are.
            if (isMeByUser()) {
                holder.binding.tvUserFocus.gone()
                holder.binding.tvUserDelFans.gone()
            } else {
                // Type 0 shows only the follow toggle, and type 1 shows both buttons.
                if (type == 0) {
                    holder.binding.tvUserFocus.visible()
                    holder.binding.tvUserDelFans.gone()
                } else if (type == 1) {
                    holder.binding.tvUserFocus.visible()
                    holder.binding.tvUserDelFans.visible()
                }
                // When the list belongs to someone else, only the follow toggle shows, overriding
                // the type 1 case.
                if (!isMyUser) {
                    holder.binding.tvUserFocus.visible()
                    holder.binding.tvUserDelFans.gone()
                }
            }
        }
    }

}
