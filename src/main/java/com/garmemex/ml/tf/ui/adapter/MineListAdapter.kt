/*
 * Pages a ViewPager2 over a caller-supplied list of MineListFragment instances. The page count and
 * the fragment for each position both come directly from that list.
 */
package com.garmemex.ml.tf.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garmemex.ml.tf.ui.fragment.MineListFragment

import java.util.ArrayList

class MineListAdapter(context: FragmentActivity,private val fragments: ArrayList<MineListFragment> ):FragmentStateAdapter(context) {
    override fun getItemCount(): Int=fragments.size

    /**
     * Hands back the stored instance instead of creating a new fragment.
     */
    override fun createFragment(position: Int): MineListFragment =fragments[position]
}
