/*
 * Supplies the five tabs of a ViewPager2 from a fragment list built once, when the adapter is
 * constructed. The user tab takes AppLiveData.user.id as it is at that moment. Both accessors read
 * fixed indexes, so the tab order must stay as it is: works, web, empty, messages, user.
 */
package com.garmemex.ml.tf.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.ui.fragment.EmptyFragment
import com.garmemex.ml.tf.ui.fragment.MsgFragment
import com.garmemex.ml.tf.ui.fragment.UserFragment
import com.garmemex.ml.tf.ui.fragment.WebFragment
import com.garmemex.ml.tf.ui.fragment.WorksFragment
import com.garmemex.ml.tf.ui.fragment.WorksSubFragment

import java.util.ArrayList

class MainAdapter(context:FragmentActivity, private val fragments: ArrayList<Fragment> = arrayListOf(
    WorksSubFragment(),WebFragment.newInstance("https://games.example/"), EmptyFragment(), MsgFragment(),UserFragment.newInstance(AppLiveData.user.id))):FragmentStateAdapter(context) {
    override fun getItemCount(): Int=fragments.size


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }


    /**
     * Returns null until the WorksSubFragment at index 0 reports isInitBindView, so the inner
     * WorksFragment is handed out only after its views are bound.
     */
    val worksFragment: WorksFragment?
        get() {
            val f = fragments[0] as WorksSubFragment
            return if (f.isInitBindView) f.getWorksFragment() else null
        }

    /**
     * Expects index 3 to hold the MsgFragment; any other fragment there fails the cast.
     */
    val messageFragment: MsgFragment
        get() = fragments[3] as MsgFragment

}
