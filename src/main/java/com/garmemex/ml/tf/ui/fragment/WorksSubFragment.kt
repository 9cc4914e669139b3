/*
 * Hosts a horizontal ViewPager2 of WorksFragment pages and relays page changes and swipe
 * permission through AppLiveData. initView builds the adapter and registers a page callback that
 * posts flags to the shared mainSubFragmentCanChangeEvent and mainActivityCanChangeEvent streams.
 * initLiveData observes the first of these streams to turn user swiping on or off.
 * getWorksFragment lets callers reach the current page once its binding exists.
 */
package com.garmemex.ml.tf.ui.fragment

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.databinding.FragmentWorksSubBinding
import com.garmemex.ml.tf.ui.adapter.WorksPlayerSubAdapter
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel

class WorksSubFragment : BaseFragment<WorksViewModel, FragmentWorksSubBinding>() {

    companion object {
        fun newInstance(): WorksSubFragment {
            val fragment = WorksSubFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdapter: WorksPlayerSubAdapter? = null
    /**
     * The adapter shares this list, and offscreenPageLimit is set to its size, so all pages are
     * kept alive.
     */
    private val fragments = arrayListOf<WorksFragment>(
        WorksFragment.newInstance("type_main_end")
    )

    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = WorksPlayerSubAdapter(this, fragments)
        mBind.vp.apply {
            adapter = mAdapter
            offscreenPageLimit = fragments.size
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping starts disabled. Only a true value on mainSubFragmentCanChangeEvent,
            // observed in initLiveData, turns it back on.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mBind.tv.text = "$position"
                    // Selecting the first page posts false to both streams, which also disables
                    // swiping here through the observer. Any other page only posts true to the
                    // activity stream.
                    if (position == 0) {
                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                        AppLiveData.mainActivityCanChangeEvent.postValue(false)
                    } else {
                        AppLiveData.mainActivityCanChangeEvent.postValue(true)
                    }
                }
            })
        }
    }

    /**
     * Returns null until the current page's binding is initialised, so callers must handle a page
     * whose view does not exist yet.
     */
    fun getWorksFragment(): WorksFragment? {
        val f = fragments[mBind.vp.currentItem]
        if(f.isInitBindView) {
            return f
        }
        return null
    }

    override fun initLiveData() {
        AppLiveData.mainSubFragmentCanChangeEvent.observe(this) {
            mBind.vp.isUserInputEnabled = it
        }
    }
}
