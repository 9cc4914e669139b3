/*
 * Opens a single work for playback by hosting one WorksFragment built from the launch extras.
 * Callers start it through one of two companion launchers. One carries a user id and shows a toast
 * instead of launching when the work is not normal. The other carries a search key and skips that
 * check. initView picks the matching WorksFragment factory based on whether a search key is
 * present, and adds the fragment to layFragment. playList is companion state shared by all
 * instances and is cleared when any instance is destroyed.
 */
package com.garmemex.ml.tf.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.arialyy.aria.core.Aria
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.ActivityFragmentBinding
import com.garmemex.ml.tf.ui.fragment.WorksFragment
import com.garmemex.ml.tf.ui.viewmodel.TestViewModel

class WorksPlayerActivity : BaseActivity<TestViewModel, ActivityFragmentBinding>() {

    /**
     * Set only on the non-search path, so it stays 0 when the activity is launched with a search
     * key.
     */
    var userId: Long = 0L
        private set
    private lateinit var mWorksFragment: WorksFragment
    /**
     * Backed by a lateinit field, so reading this before initView has run throws.
     */
    val worksFragment: WorksFragment
        get() = mWorksFragment


    companion object {
        fun newInstance(
            context: Context,
            data: WorksBean,
            userId: Long,
            worksType: String = ""
        ) {
            // When isNormal() is false, no activity starts and the toast shows the work's status
            // string resource.
            if (!data.isNormal()) {
                ToastUtils.show(data.statusStrId())
                return
            }
            with(Intent(context, WorksPlayerActivity::class.java)) {
                putExtra("data", data)
                putExtra("userId", userId)
                putExtra("type", worksType)
                context.startActivity(this)
            }

        }

        /**
         * Does not check isNormal() and sends no userId, so the receiving activity reads userId as
         * 0.
         */
        fun newInstance(
            context: Activity,
            data: WorksBean,
            worksType: String = "",
            searchKey: String
        ) {
            with(Intent(context, WorksPlayerActivity::class.java)) {
                putExtra("data", data)
                putExtra("type", worksType)
                putExtra("SEARCH", searchKey)
                context.startActivity(this)
            }

        }

        /**
         * Lives in the companion, so it outlives any one activity and is reset by whichever
         * instance is destroyed.
         */
        var playList: List<WorksBean>? = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        Aria.init(this)
        this.intent?.also { intent ->
            val searchKey = intent.getStringExtra("SEARCH")
            // A missing or blank SEARCH extra selects the user path; for example, SEARCH set to "
            // " still goes here.
            if (searchKey.isNullOrBlank()) {
                val type = intent.getStringExtra("type")
                val userId = intent.getLongExtra("userId", 0)
                this@WorksPlayerActivity.userId = userId
                val worksBean = intent.getParcelableExtra<WorksBean>("data")
                // The !! throws if the "data" extra is absent; a null type falls back to "".
                mWorksFragment = WorksFragment.newInstance(worksBean!!, userId, type ?: "")


                supportFragmentManager.beginTransaction()
                    .add(R.id.layFragment, mWorksFragment)
                    .commit()
            } else {
                with(intent) {
                    val data = getParcelableExtra<WorksBean>("data")

                    // The search branch passes the type and search key instead of a user id.
                    mWorksFragment =
                        WorksFragment.newInstance(
                            data!!, getStringExtra("type") ?: "", getStringExtra("SEARCH") ?: ""
                        )
                    supportFragmentManager.beginTransaction()
                        .add(R.id.layFragment, mWorksFragment)
                        .commit()
                }
            }
        }
    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list after the normal teardown.
        playList = null
    }


}
