/*
 * Feeds WorksPlayerFragment instances to a ViewPager2, keeping fragments and idList as parallel
 * lists in which index i of each describes the same page. Ids come from each fragment's hashCode.
 * getItemId and containsItem let FragmentStateAdapter tell a removed page from one that moved, so
 * both lists must change together before any notify call.
 */
package com.garmemex.ml.tf.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmemex.ml.tf.ui.play.WorksPlayerFragment

class WorksPlayerAdapter(
    context: Fragment
) : FragmentStateAdapter(
    context
) {

    private val fragments: ArrayList<WorksPlayerFragment> = arrayListOf()
    private val idList: ArrayList<Long> = arrayListOf()

    fun removeFragment(position: Int) {
        idList.removeAt(position)
        fragments.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Returns null instead of throwing when position is outside the list.
     */
    fun getFragment(position: Int) = try {
        fragments[position]
    } catch (e: Exception) {
        null
    }

    override fun getItemId(position: Int): Long = idList[position]

    override fun containsItem(itemId: Long): Boolean = itemId in idList

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragments(rows: ArrayList<WorksPlayerFragment>) {
        val size = fragments.size
        fragments.addAll(rows)
        rows.forEach {
            idList.add(it.hashCode().toLong())
        }
        notifyItemRangeInserted(size, rows.size)
    }

    fun addFragment(fragment: WorksPlayerFragment) {
        val size = fragments.size
        fragments.add(fragment)
        idList.add(fragment.hashCode().toLong())
        notifyItemInserted(size)
    }
}
