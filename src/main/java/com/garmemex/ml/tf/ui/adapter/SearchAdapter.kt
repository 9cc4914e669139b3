/*
 * Binds search results in which each row is either one work or a nested list of users. A
 * SearchBean with no userList shows the work group: its cover, title, author avatar, nickname and
 * play count. Otherwise the user group is shown, and a fresh SearchUsersAdapter is built for that
 * row's users. Tapping a nested user opens UserActivity. Tapping its focus button passes the view
 * and the UserBean to onFocus, so the host decides what following does.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.data.response.SearchBean
import com.garmemex.ml.tf.data.response.UserBean
import com.garmemex.ml.tf.databinding.ItemSearchBinding
import com.garmemex.ml.tf.ui.activity.UserActivity
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.vertical

class SearchAdapter(private val onFocus: (View, UserBean) -> Unit = { _: View, _: UserBean -> }) :
    MyBaseQuickAdapter<SearchBean, SearchAdapter.VH>() {
    // Holds only the nested adapter from the most recently bound user row; each bind of such a row
    // replaces it.
    var mSearchUsersAdapter: SearchUsersAdapter? = null
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SearchBean?) {
        // A null userList picks the work layout, and worksBean must then be non-null or !! throws.
        if (item!!.userList == null) {
            holder.binding.groupSearchWorks.visible()
            holder.binding.groupSearchUsers.gone()
            item.worksBean!!.run {
                // Videos show their cover image; other works show the first entry of imagePaths,
                // and nothing is loaded when that list is empty.
                if (info.isVideo == true) {
                    info.run {
                        // The key goes to the loader only when encrypted is true; iv is passed
                        // either way.
                        holder.binding.ivSearchWorks.loadDes(
                            coverPath,
                            if (encrypted == true) key else null,
                            iv
                        )
                    }
                } else {
                    if (!item.worksBean!!.info.imagePaths.isNullOrEmpty()) {
                        info.run {
                            holder.binding.ivSearchWorks.loadDes(
                                imagePaths!![0],
                                if (encrypted == true) key else null,
                                iv
                            )
                        }
                    }

                }
                holder.binding.tvSearchWorksTitles.text = info.description
                user.run {
                    holder.binding.ivSearchWorksUserAvatar.loadDesUserAvatar(
                        avatar,
                        if (encrypted == true) key else null,
                        iv
                    )
                    holder.binding.tvSearchWorksUserNickName.text = nickName
                }
                holder.binding.tvSearchWorksLikedCount.numText(info.playTimes)
            }
        } else {
            holder.binding.groupSearchWorks.gone()
            holder.binding.groupSearchUsers.visible()
            // A new nested adapter is made on every bind, so the listeners below read items from
            // the adapter bound to this row.
            val mAdapter = SearchUsersAdapter()
            mSearchUsersAdapter = mAdapter
            holder.binding.rvSearch.adapter = mAdapter
            holder.binding.rvSearch.vertical()
            mAdapter.submitList(item.userList)
            mAdapter.setOnItemClickListener { _, _, mPosition ->
                val bean = mAdapter.items[mPosition]
                UserActivity.newInstance(context, bean.id)
            }
            mAdapter.addOnItemChildClickListener(R.id.tvUserFocus) { _, view, position ->
                onFocus(view, mAdapter.items[position])
            }
        }

    }

    companion object {
        private const val WORKS = 0
        private const val USER = 1
    }

    // Inflates without attaching, since RecyclerView attaches the row itself.
    class VH(
        parent: ViewGroup,
        val binding: ItemSearchBinding = ItemSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
