/*
 * Shows one work as a fan of stacked preview cards, with a paged list of the users who liked it,
 * and lets the viewer follow one liker or all of them. mWorksBean is filled from the intent in
 * initPreView, and the other setup methods read it, so it must be set before they run. Refresh and
 * load-more call getLikedUsers, and the pages come back through likedUsersLiveData into the
 * adapter. Follow changes are broadcast on AppLiveData.focusUserEvent, and this screen also
 * listens to it to keep its rows in sync.
 */
package com.garmemex.ml.tf.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.ActivityMsgWorksLikedUsersBinding
import com.garmemex.ml.tf.databinding.ItemWorksLikedUserBinding
import com.garmemex.ml.tf.ui.adapter.UserFocusFansAdapter
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getWidthHeight
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.loadMore
import me.hgj.mvvmhelper.ext.refresh
import me.hgj.mvvmhelper.ext.setWidthHeightByDp
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.vertical
import kotlin.math.roundToInt

class WorksGetLikeUsersActivity : BaseActivity<MsgViewModel, ActivityMsgWorksLikedUsersBinding>() {
    companion object {
        /**
         * data may be null here, but initPreView throws if the extra is missing.
         */
        fun newInstance(context: Context, data: WorksBean?) {
            val intent = Intent(context, WorksGetLikeUsersActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private lateinit var mWorksBean: WorksBean
    private val mAdapter = UserFocusFansAdapter(0)
    override fun initPreView() {
        super.initPreView()
        mWorksBean = intent.getParcelableExtra("data")!!    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.ivClose.clickNoRepeat  { finish() }
        mBind.rvList.adapter  = mAdapter
        mBind.rvList.vertical()
        // The cards are built only once layWorks has been measured.
        mBind.layWorks.getWidthHeight { w, h ->
            val width = w.toInt()
            val height = h.toInt()
            val itW = 90
            val itH = 124
            // A video gets one card, and images get one per path. With 3 images, index is 2 and
            // cards are added for i = 2, 1 and 0, so card 0 is added last and sits on top. With no
            // images, index is -1 and the loop does not run.
            val index = if (mWorksBean.info.isVideo) 0 else mWorksBean.info.imagePaths!!.size - 1
            for (i in index downTo 0) {
                val view = ItemWorksLikedUserBinding.bind(View.inflate(this,R.layout.item_works_liked_user,null))
                mBind.layWorks.addView(view.root)
                val params = view.root.layoutParams as RelativeLayout.LayoutParams
                params.run {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                // Each deeper card shrinks by 6.5% per step: for i = 2, the width is 90 × 0.87 =
                // 78.3, rounded to 78 dp, and the height is 124 × 0.87 = 107.88, rounded to 108
                // dp.
                val wD = (itW * (1-i*0.065)).roundToInt()
                val hD = (itH * (1-i*0.065)).roundToInt()
                view.root.layoutParams = params
                view.root.setWidthHeightByDp(wD, hD)
                // The pivot is the bottom-right corner in px, so the rotation below swings each
                // card around that corner.
                view.root.pivotX = wD.toPx().toFloat()
                view.root.pivotY = hD.toPx().toFloat()
                // Each deeper card tilts another 7.5 degrees (15 degrees for i = 2), and the 10 ms
                // duration makes the tilt look immediate.
                val rotateAnim = ObjectAnimator.ofFloat(view.root, "rotation", 0.0f, (7.5 * i).toFloat())
                rotateAnim.duration = 10
                rotateAnim.start()
                mWorksBean.info.run {
                    // The key is passed only when encrypted is true; null or false passes null.
                    if (isVideo) view.ivUploadImg.loadDes(coverPath, if (encrypted == true) key else null,iv)
                    else view.ivUploadImg.loadDes(imagePaths!![i], if (encrypted == true) key else null,iv)

                }
                // Only the top card shows the play count and the video or image icon.
                if (i == 0) {
                    view.tvUploadViewCount.numText(mWorksBean.info.playTimes)
                    view.ivUploadViewCountType.setPadding(0, 5.toPx(), 0, 5.toPx())
                    view.ivUploadViewCountType.setImageResource(if (mWorksBean.info.isVideo) R.drawable.ic_play_small else R.drawable.ic_img)
                }
            }
        }

        mBind.tvWorksContent.text = mWorksBean.info.description
        mBind.tvUserGetLikeCount.numText(mWorksBean.info.likeCounts)
        mAdapter.setOnItemClickListener { _, _, position ->
            val user = mAdapter.items[position]
            UserActivity.newInstance(this,user.id)
        }

        //关注/取关
        mAdapter.addOnItemChildClickListener(R.id.tvUserFocus){_, view, position ->
            AppLiveData.ifLoginRun{
                isEnabledDelay(view){
                    val bean = mAdapter.items[position]
                    // The request asks for the opposite of the current follow state. On success,
                    // the bean is toggled locally, the button is updated, and the bean is
                    // broadcast to every focusUserEvent observer.
                    mViewModel.focusUser(bean.id, !bean.isFocus)?.observe(this, Observer {
                        bean.setFocus()
                        (view as CommonTextView).setCheck(bean.isFocus)
                        AppLiveData.focusUserEvent.value = bean
                    })
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        mBind.smartRefresh.refresh {
            // The list is cleared before page one is reloaded, so rows are not duplicated.
            mAdapter.clearList()
            mViewModel.getLikedUsers(true,mWorksBean.user.id,mWorksBean.info.artifactId)
        }.loadMore {
            mViewModel.getLikedUsers(false,mWorksBean.user.id,mWorksBean.info.artifactId)
        }
        mBind.tvFocusAllLiker.clickNoRepeat {
            // All loaded rows are marked followed before the request answers; the toast appears
            // only when it does.
            mAdapter.items.forEachIndexed { index, userBean ->
                userBean.setFocus(true)
                mAdapter.notifyItemChanged(index)
            }
            mViewModel.focusAllUser(mWorksBean.info.artifactId)?.observe(this, Observer {
                ToastUtils.show(getString(R.string.suc_focus_all_user))
            })
        }
    }

    override fun initData() {
        mViewModel.getLikedUsers(true,mWorksBean.user.id,mWorksBean.info.artifactId)
        AppLiveData.loginEvent.postValue(true)
    }

    override fun initLiveData() {
        super.initLiveData()
        AppLiveData.focusUserEvent.observe(this, Observer {
            mAdapter.items.forEachIndexed { index, userBean ->
                if (userBean.id == it.id){
                    // A row equal to the broadcast bean is only redrawn, while other rows with the
                    // same id are toggled to match.
                    if (userBean!= it) userBean.setFocus()
                    mAdapter.notifyItemChanged(index)
                }
            }
        })
        mViewModel.likedUsersLiveData.observe(this, Observer{ data ->
            mAdapter.addRows(data!!)
            // Both spinners stop, and load-more is turned off once the adapter reports no more
            // pages.
            mBind.smartRefresh.finishRefresh().finishLoadMore().setNoMoreData(mAdapter.isNoMore())
        })
    }

    /**
     * The screen closes through ivClose instead of a toolbar.
     */
    override fun showToolBar() = false
}
