/*
 * Shows each CooperationBean as a round avatar with a name below it. VH inflates the row binding
 * once when the holder is created, and onBindViewHolder fills that binding for each position. When
 * an avatar cannot be loaded, one of the fixed contact icons is shown in its place.
 */
package com.garmemex.ml.tf.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.data.response.CooperationBean
import com.garmemex.ml.tf.databinding.ItemCooperationBinding

import me.hgj.mvvmhelper.coil.loadCircleBorder

class CooperationAdapter: MyBaseQuickAdapter<CooperationBean, CooperationAdapter.VH>() {



    /**
     * The binding is inflated with attachToRoot false, so the RecyclerView, not the inflater, adds
     * the row view to parent.
     */
    class VH(parent: ViewGroup, val binding: ItemCooperationBinding = ItemCooperationBinding.inflate(LayoutInflater.from(parent.context),parent,false)): RecyclerView.ViewHolder(binding.root)


    // Fallback icons shown when an avatar fails to load, indexed by item position
    private val imgList= arrayOf(R.drawable.ic_contact_qq,R.drawable.ic_contact_shake_hand,R.drawable.ic_contact_telegram)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CooperationAdapter.VH {
        return VH(parent)    }

    override fun onBindViewHolder(holder: CooperationAdapter.VH, position: Int, item: CooperationBean?) {
        // The non-null assertion means a null item for a bound row throws instead of leaving the
        // row blank.
        item!!.run {
            // imgList has three entries, so rows 0, 1 and 2 fall back to the QQ, handshake and
            // Telegram icons.
            holder.binding.ivIcon.loadCircleBorder(avatar) { error(imgList[position]) }
            holder.binding.tvName.text=cooperateName
        }
    }

}
