/*
 * Serves a fixed list of WorksFragment pages to a ViewPager2 by position; the caller's list is
 * used directly, and this adapter sends no change notifications.
 */
package com.garmemex.ml.tf.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmemex.ml.tf.ui.fragment.WorksFragment

class WorksPlayerSubAdapter(
    context: Fragment,
    private val fragments: ArrayList<WorksFragment>
) : FragmentStateAdapter(
    context
) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
