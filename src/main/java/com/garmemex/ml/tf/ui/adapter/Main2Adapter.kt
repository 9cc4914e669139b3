/*
 * Pages a ViewPager2 through a fixed list of fragments. By default that list is a MainFragment
 * followed by a UserFragment created with id -1. createFragment returns the stored instances
 * rather than building new ones.
 */
package com.garmemex.ml.tf.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garmemex.ml.tf.ui.fragment.MainFragment
import com.garmemex.ml.tf.ui.fragment.UserFragment

import java.util.ArrayList

class Main2Adapter(context:FragmentActivity, private val fragments: ArrayList<Fragment> = arrayListOf(MainFragment(),UserFragment.newInstance(-1L))):
    FragmentStateAdapter(context) {
    override fun getItemCount(): Int=fragments.size


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Expects index 0 to hold a MainFragment, because any other type fails the cast; an empty list
     * gives null.
     */
    val mainFragment: MainFragment?
        get() = if (fragments.size>0) {
            fragments[0] as MainFragment
        } else null


}
