/*
 * Fills a message-centre list with three row kinds: system rows, user rows and plain divider
 * lines. Each MsgBean's itemType decides which kind it is. The init block registers one listener
 * per MsgType value, and each listener inflates its own binding into a matching holder.
 * onItemViewType then routes every position to the listener for that item's type. Inside the
 * system and user listeners, the adapter position, not the item, picks the icons, titles and
 * colors. So the order of the list the caller submits must line up with the position constants
 * below.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.MsgBean
import com.garmemex.ml.tf.databinding.ItemMessageOfficialBinding
import com.garmemex.ml.tf.databinding.ItemMessageUserBinding
import com.garmemex.ml.tf.databinding.ItemUnderlineBinding
import me.hgj.mvvmhelper.ext.appVersion
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.isNewVersion
import me.hgj.mvvmhelper.ext.statusPadding
import me.hgj.mvvmhelper.ext.visibleOrGone

class MsgAdapter : BaseMultiItemAdapter<MsgBean>() {
    
    init {
        // For system rows, position 0 also gets statusPadding() applied to its root view, on top
        // of its own title and icon.
        addItemType(MsgType.SYSTEM.type, object : OnMultiItemAdapterListener<MsgBean, OfficialVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): OfficialVH {
                val inflate = ItemMessageOfficialBinding.inflate(LayoutInflater.from(context), parent, false)
                return OfficialVH(inflate)
            }
            
            override fun onBind(holder: OfficialVH, position: Int, item: MsgBean?) {
                val binding = holder.binding
                // Only positions 0, 2 and 4 choose an icon here; any other system position sets no
                // icon in this block.
                when (position) {
                    POSITION_LIKED_ARTICLES -> {
                        binding.tvMsgTitle.setText(R.string.receipt_like_list)
                        binding.root.statusPadding()
                        holder.binding.ivMsgIcon.setImageResource(R.drawable.ic_msg_like)
                    }
                    POSITION_FANS -> {
                        holder.binding.ivMsgIcon.setImageResource(R.drawable.ic_msg_heart)
                    }
                    POSITION_SYSTEM_NOTIFICATIONS -> {
                        binding.tvMsgTitle.setText(R.string.system_notifications)
                        holder.binding.ivMsgIcon.setImageResource(R.drawable.ic_msg_noti)
                    }
                }
                // The item must be non-null, because the !! throws otherwise. Title and content
                // always come from the item, so item.title is the text shown even at positions 0
                // and 4.
                binding.tvMsgTitle.text = item!!.title
                binding.tvMsgContent.text = item.content

                // 提示点
                binding.vCircle.visibleOrGone(item.isShowPoint)
            }
            
        }).addItemType(MsgType.USER.type, object : OnMultiItemAdapterListener<MsgBean, UserVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): UserVH {
                val view = ItemMessageUserBinding.inflate(LayoutInflater.from(context), parent, false)
                return UserVH(view)
            }
    
            // Position 6 (POSITION_UPDATE_VERSION) and position 7 each get their own background
            // color, icon and title. Every other user row falls through to the shared else values.
            override fun onBind(holder: UserVH, position: Int, item: MsgBean?) {
                val binding = holder.binding
                binding.vMsgIcon.setBackgroundColor(
                    when (position) {
                        POSITION_UPDATE_VERSION -> Color.parseColor("#FF6EC1")
                        7 -> Color.parseColor("#FFC531")
                        else -> Color.parseColor("#00A3FF")
                    }
                )
                binding.ivMsgIcon.setImageResource(
                    when (position) {
                        7 -> R.drawable.ic_msg_2
                        else -> R.drawable.ic_msg_alert
                    }
                )
                
                binding.tvMsgTitle.setText(
                    when (position) {
                        POSITION_UPDATE_VERSION -> R.string.msg_app_version_update
                        7 -> R.string.msg_works_not_allow
                        else -> R.string.msg_works_down
                    }
                )
                
                // The content line depends only on versionBean. When versionNo.isNewVersion() is
                // true, it shows the update prompt in R.color.red. Otherwise it shows the
                // current-version text in R.color.c_86. A null versionBean takes the same c_86
                // branch as an up-to-date version.
                val versionBean = item!!.versionBean
                if (versionBean != null) {
                    // 是否有新版本
                    val isNewVersion = versionBean.versionNo.isNewVersion()
                    if (isNewVersion) {
                        binding.tvMsgContent.setText(R.string.newest_version_can_update)
                        binding.tvMsgContent.setTextColor(getColorExt(R.color.red))
                    } else {
                        binding.tvMsgContent.setText(R.string.current_version_newest)
                        binding.tvMsgContent.setTextColor(getColorExt(R.color.c_86))
                    }
                } else {
                    binding.tvMsgContent.setText(R.string.current_version_newest)
                    binding.tvMsgContent.setTextColor(getColorExt(R.color.c_86))
                }
                // The version label is visible only at position 6. Its text is still filled in for
                // every user row, from the adapter context's appVersion.
                binding.tvAppVersion.visibleOrGone(position == POSITION_UPDATE_VERSION)
                binding.tvAppVersion.text = context.getString(
                    R.string.app_version_text,
                    this@MsgAdapter.context.appVersion
                )
            }
            
            // Returning true for this type lets user rows take the full span when a grid-style
            // layout manager is used.
            override fun isFullSpanItem(itemType: Int): Boolean {
                return true
            }
        }).addItemType(MsgType.UNDERLINE.type, object : OnMultiItemAdapterListener<MsgBean, UnderlineVH> {

            // Divider rows use no item data; binding only sets the line's background to
            // Color.DKGRAY.
            override fun onBind(holder: UnderlineVH, position: Int, item: MsgBean?) {
                holder.binding.underline.setBackgroundColor(Color.DKGRAY)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): UnderlineVH {
                val inflate = ItemUnderlineBinding.inflate(LayoutInflater.from(context), parent, false)
                return UnderlineVH(inflate)
            }

        }).onItemViewType { position, list ->
                list[position].itemType
            }
    }
    
    /**
     * Each holder keeps its inflated binding, so onBind can reach the row's views directly.
     */
    class OfficialVH(val binding: ItemMessageOfficialBinding) :
        RecyclerView.ViewHolder(binding.root)
    
    class UserVH(val binding: ItemMessageUserBinding) : RecyclerView.ViewHolder(binding.root)
    class UnderlineVH(val binding: ItemUnderlineBinding): RecyclerView.ViewHolder(binding.root)
}

/**
 * 喜欢文章列表
 */
private const val POSITION_LIKED_ARTICLES = 0

/**
 * 粉丝
 */
private const val POSITION_FANS = 2

/**
 * 系统通知
 */
private const val POSITION_SYSTEM_NOTIFICATIONS = 4

/**
 * 更新App版本
 */
private const val POSITION_UPDATE_VERSION = 6
