/*
 * Hosts a single UserFragment for one user ID. The companion's newInstance is the entry point: it
 * rejects an ID of 0 and otherwise passes the ID as the "userId" extra, which initView reads back
 * to build the fragment.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.databinding.ActivityFragmentBinding
import com.garmemex.ml.tf.ui.fragment.UserFragment
import me.hgj.mvvmhelper.base.BaseViewModel

class UserActivity : BaseActivity<BaseViewModel, ActivityFragmentBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .add(R.id.layFragment, UserFragment.newInstance(intent!!.getLongExtra("userId", 0L)))
            .commitNow()
    }

    override fun showToolBar(): Boolean = false

    companion object {

        fun newInstance(context: Context, userId: Long = 0L) {
            // A userId of 0, including the default argument, only shows an error toast. Because of
            // this guard, the activity is never started with 0 through this path.
            if (userId == 0L) {
                ToastUtils.show(context.getString(R.string.tips_user_id_error))
                return
            }
            val intent = Intent(context, UserActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
