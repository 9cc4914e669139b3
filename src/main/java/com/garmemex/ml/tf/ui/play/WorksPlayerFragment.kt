/*
 * Shows one work in a pager page, either as an image carousel or as a video, with the author, like
 * count, description and action buttons on top. initPreView fills mWorksBean and mType from the
 * arguments. Every later method dereferences mWorksBean with !!, so initPreView must run first.
 * Lifecycle callbacks drive playback: onResume posts the swipe-permission flags to AppLiveData and
 * resumes, while onPause and onDestroyView pause. isPlaying records which of the two happened
 * last. Shared AppLiveData events keep like, purchase and login state in step with other pages.
 * The description starts as a two-line short form with an expand span and can be toggled to a full
 * form of up to 15 lines.
 */
package com.garmemex.ml.tf.ui.play

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseFragment
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDesUserAvatar
import com.garmemex.ml.tf.app.ext.numText
import com.garmemex.ml.tf.app.widget.DownloadView
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.FragmentWorksPlayerBinding
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.UserActivity
import com.garmemex.ml.tf.ui.activity.WorksPlayerActivity
import com.garmemex.ml.tf.ui.adapter.ImageBannerAdapter
import com.garmemex.ml.tf.ui.dialog.CommentDialog
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.fragment.WorksFragment
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getScreenWidth
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.isEnabledDelay
import me.hgj.mvvmhelper.ext.addShadowLayer
import me.hgj.mvvmhelper.ext.getWidthHeight
import me.hgj.mvvmhelper.ext.scopeLife
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.setPan

/**
 * The class is open, so subclasses can override downStart and downCancel and reach the protected
 * dialog, bean and download fields.
 */
open class WorksPlayerFragment : BaseFragment<WorksViewModel, FragmentWorksPlayerBinding>() {

    /**
     * While this dialog is showing, playerResume returns without starting playback.
     */
    protected var mDialog: Dialog? = null
    /**
     * playerResume sets this true and playerPause sets it false. The banner tap toggles on it, and
     * onPageSelected stops the carousel again when it is false.
     */
    private var isPlaying: Boolean = false
    /**
     * Comes from the "data" argument, or from saved state in initView. Every use after initPreView
     * assumes it is non-null.
     */
    protected var mWorksBean: WorksBean? = null
    /**
     * Copied from worksFragment.type(). It is compared with "type_main_end" and "type_main_center"
     * to choose which pager may take the next swipe.
     */
    private lateinit var mType: String

    private var mUrl: String? = null

    companion object {
        /**
         * The Bundle is attached before it is filled, which works because the fragment holds the
         * same Bundle object. The WorksFragment is kept in a plain field rather than in the
         * Bundle, so a recreated fragment has it as null and every mWorksFragment?. call is
         * skipped.
         */
        fun newInstance(works: WorksBean, worksFragment: WorksFragment): WorksPlayerFragment {
            val args = Bundle()
            val fragment = WorksPlayerFragment()
            fragment.arguments = args
            args.putParcelable("data", works)
            args.putString("type", worksFragment.type())
            fragment.setWorksFragment(worksFragment)
            return fragment
        }
    }

    private var mWorksFragment: WorksFragment? = null
    fun setWorksFragment(worksFragment: WorksFragment) {
        this.mWorksFragment = worksFragment
    }

    override fun onPause() {
        super.onPause()
        playerPause()
    }

    override fun onResume() {
        super.onResume()
        // Inside MainActivity, only the fragment on the first main pager page posts flags and
        // resumes. For example, with currentItem 1 this method does nothing beyond super.
        if (mActivity is MainActivity && (mActivity as MainActivity).mBind.mainViewPager.currentItem != 0) return
        // For "type_main_end" the outer pager may swipe only when the work is a video. Image works
        // change that flag from onPageSelected, depending on which image is shown. Any other type
        // locks the outer pager.
        if (mType == "type_main_end") {
            AppLiveData.mainActivityCanChangeEvent.postValue(mWorksBean!!.info.isVideo)
        } else {
            AppLiveData.mainActivityCanChangeEvent.postValue(false)
        }
        // The inner pager may swipe away from a video; for images this starts as false and is then
        // updated per page.
        AppLiveData.mainSubFragmentCanChangeEvent.postValue(mWorksBean!!.info.isVideo)
        AppLiveData.workUserLiveData.postValue(mWorksBean!!.user)
        // Passing true makes a video resume through onResumeDelay instead of onResume.
        playerResume(true)
        refreshBottom()
    }

    /**
     * Stays true until a play has been reported, so this instance reports at most once.
     */
    private var noAddPlay = true
    /**
     * Waits 5000 ms in a lifecycle-bound scope, then reports a play only if isShowTime(4) holds.
     * The flag is cleared only in that branch, so a later lazyLoadData call tries again when the
     * check failed.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        if (noAddPlay) {
            scopeLife {
                delay(5 * 1000)
                if (isShowTime(4)) {
                    noAddPlay = false
                    mViewModel.addPlayTimes(mWorksBean!!.info.artifactId)?.observe(this@WorksPlayerFragment) {

                    }
                }
            }
        }
    }

    /**
     * Stores the binding in _binding, which mBind then exposes to the rest of the class.
     */
    override fun initViewDataBind(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentWorksPlayerBinding.inflate(inflater, container, false)
        return mBind.root
    }

    /**
     * Scoped to this fragment, so each page gets its own WorksViewModel, including its own
     * mCooperationBean.
     */
    override fun createViewModel() {
        mViewModel = ViewModelProvider(this).get(WorksViewModel::class.java)
    }

    override fun initPreView() {
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // generic one. Both throw through !! when "data" is missing.
        mWorksBean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable<WorksBean>("data")!!
        } else {
            arguments?.getParcelable("data", WorksBean::class.java)!!
        }
        // A missing type becomes "", which matches neither named type, so the else branches apply.
        mType = arguments?.getString("type", "") ?: ""
        // Videos reserve 50dp below the controls for the progress bar instead of the default 15dp,
        // and refreshBottom adds this to the padding.
        if (mWorksBean!!.info.isVideo) {
            heightProgressBottom = 50.toPx()
        }
        mUrl = mWorksBean!!.info.videoPathUrl
    }

    /**
     * Returns early while this fragment's dialog or the activity's dialog is showing, while the
     * activity holds a login dialog, or while the fragment is not both visible and resumed. Images
     * hide the play icon, register a page listener and start an auto-looping carousel. Videos
     * resume directly or with a delay, depending on isDelay.
     */
    protected fun playerResume(isDelay: Boolean = false) {
        if (mDialog?.isShowing == true) return
        if (mActivity().mDialog?.isShowing == true) return
        if (mActivity().loginOrRegisterDialog == null) {
            if (isVisible && isResumed) {
                mBind.apply {
                    if (mWorksBean!!.info.isImage) {
                        ivImgPlay.gone()
                        imgPlayer.addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Decides which pager may take the next swipe from the carousel
                            // position. For "type_main_end": on the last image only the outer
                            // pager may swipe, on the first image only the inner one, and in the
                            // middle neither. For "type_main_center" the outer pager never may,
                            // and the inner one may at either end. For any other type the inner
                            // pager may swipe only from the last image.
                            override fun onPageSelected(position: Int) {
                                if (mType == "type_main_end") {
                                    if (mBind.imgPlayer.isLast()) {
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                                        AppLiveData.mainActivityCanChangeEvent.postValue(true)
                                    } else if (mBind.imgPlayer.isFirst()) {
                                        AppLiveData.mainActivityCanChangeEvent.postValue(false)
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(true)
                                    } else {
                                        AppLiveData.mainActivityCanChangeEvent.postValue(false)
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                                    }
                                } else if (mType == "type_main_center") {
                                    AppLiveData.mainActivityCanChangeEvent.postValue(false)
                                    if (mBind.imgPlayer.isLast() || mBind.imgPlayer.isFirst()) {
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(true)
                                    } else {
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                                    }
                                } else {
                                    AppLiveData.mainActivityCanChangeEvent.postValue(false)
                                    if (mBind.imgPlayer.isLast()) {
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(true)
                                    } else {
                                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                                    }
                                }
                                // Selecting a page while paused, for example by a manual swipe,
                                // would otherwise leave the looping carousel running.
                                if (!isPlaying)
                                    mBind.imgPlayer.stop()
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })
                        imgPlayer.isAutoLoop(true)
                        imgPlayer.start()
                    } else {
                        if (isDelay) newPlayer.onResumeDelay()
                        else newPlayer.onResume()
                    }
                    // Set for both images and videos, once playback has been started.
                    isPlaying = true
                }
            }
        }
    }

    /**
     * Removes the login observer and pauses before super, while the binding still holds the player
     * views.
     */
    override fun onDestroyView() {
        AppLiveData.isGoLoginOrRegisterEvent.removeObservers(this)
        playerPause()
        super.onDestroyView()
    }

    /**
     * Images show the play icon again and stop the carousel; videos pause. Unlike playerResume,
     * this runs without any visibility or dialog checks.
     */
    protected fun playerPause() {
        mBind.apply {
            if (mWorksBean!!.info.isImage) {
                ivImgPlay.visible()
                imgPlayer.stop()
            } else {
                newPlayer.videoPause()
            }
            isPlaying = false
        }
    }

    /**
     * Space for MainActivity's bottom bar, added only when hosted there.
     */
    private val heightMainBottom = 55.toPx()
    /**
     * Default 15dp for the progress area; initPreView raises it to 50dp for videos.
     */
    private var heightProgressBottom = 15.toPx()
    /**
     * Bottom padding of the controls is the main bar (MainActivity only) plus the progress space
     * plus the download view height h. For example, a video in MainActivity gets 55dp + 50dp + h.
     * When the chain yields null, the fallback branch applies the same sum without h.
     */
    fun refreshBottom() {
        mBind.apply {
            mWorksFragment?.getDownloadingView()?.getWidthHeight { _, h ->
                if (mActivity is MainActivity) {
                    layPlayerControl.setPadding(0, 0, 0, heightMainBottom + heightProgressBottom + h)
                } else {
                    layPlayerControl.setPadding(0, 0, 0, heightProgressBottom + h)
                }
                if (mWorksBean!!.info.isVideo) {
                    newPlayer.refreshProgressBar(h)
                }
            } ?: kotlin.run {
                if (mActivity is MainActivity) {
                    layPlayerControl.setPadding(0, 0, 0, heightMainBottom + heightProgressBottom)
                } else {
                    layPlayerControl.setPadding(0, 0, 0, heightProgressBottom)
                }
                if (mWorksBean!!.info.isVideo) {
                    newPlayer.refreshProgressBar()
                }
            }
        }
    }

    /**
     * Lets initView restore the work after recreation without relying on the arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("data", mWorksBean)
    }

    /**
     * Height per description line. The scroll view is sized as a multiple of it.
     */
    private val contentLineHeight = 23.toPx()
    /**
     * Saved state, when present, replaces the bean read from the arguments. For images, each
     * indicator segment is the screen width divided by the image count: on a 1080 px screen with 3
     * images each segment is 360 px. In MainActivity the indicator is lifted 55dp so it sits above
     * the bottom bar. Tapping the banner toggles between pause and resume, and the adapter
     * receives the encrypted flag, key and iv.
     */
    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            mWorksBean = it.getParcelable<WorksBean>("data")!!
        }
        mBind.apply {
            if (mWorksBean!!.info.isImage) {
                newPlayer.gone()
                val eachItemWidth = getScreenWidth() / (mWorksBean?.info?.imagePaths?.size ?: 0)
                val paddingBottom = if (mActivity is MainActivity) {
                    55.toPx()
                } else {
                    0.toPx()
                }
                imgPlayer.initPlayer(mType, ImageBannerAdapter(mWorksBean!!.info.imagePaths!!, {
                    if (isPlaying) {
                        playerPause()
                    } else {
                        playerResume()
                    }
                }, encrypted = mWorksBean!!.info.encrypted, key = mWorksBean!!.info.key, iv = mWorksBean!!.info.iv))
                    .setIndicator(RectangleIndicator(activity))
                    .setIndicatorSpace(BannerUtils.dp2px(4f))
                    .setIndicatorRadius(8)
                    .setIndicatorHeight(10)
                    .setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setIndicatorWidth(eachItemWidth, eachItemWidth)
                    .setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, paddingBottom))

            } else {
                // The share button is hidden for works that require a charge; purchaseWorkEvent
                // shows it again after a purchase.
                imgPlayer.gone()
                newPlayer.initPlayer(mActivity(), mType, mWorksBean!!.info, mViewModel)
                newPlayer.setTouchProgressListener {
                }
                ivWorksShare.visibility = if (mWorksBean!!.info.isRequireCharge) View.GONE else View.VISIBLE
            }
            tvWorksLike.numText(mWorksBean!!.info.likeCounts)
            tvWorksLike.addShadowLayer()
            // The key is passed only when the user's encrypted flag is exactly true. The iv is
            // always passed.
            ivUserAvatar.loadDesUserAvatar(
                mWorksBean!!.user.avatar,
                key = if (mWorksBean!!.user.encrypted == true) mWorksBean!!.user.key else null,
                iv = mWorksBean!!.user.iv
            )
            tvUserNickName.text = mWorksBean!!.user.nickName
            tvUserNickName.addShadowLayer()
            tvWorksContentHide.addShadowLayer()
            tvWorksContent.addShadowLayer()
            // Deferred until tvWorksContent has been measured, because setContent decides by
            // lineCount.
            tvWorksContent.getWidthHeight { _, _ ->
                setContent(mWorksBean!!.info.description.trimEnd())
            }
            tvWorksLike.setCheck(mWorksBean!!.info.isLiked)
            tvWorksDateLocation.text = mWorksBean!!.info.createDate
            // A null or blank location falls back to the un_know string.
            tvWorksLocation.text =
                if (mWorksBean!!.info.createdLocation.isNullOrBlank()) getStringExt(R.string.un_know) else mWorksBean!!.info.createdLocation
            tvWorksDateLocation.addShadowLayer()
            tvWorksLocation.addShadowLayer()
            tvWorksContentShowMore.addShadowLayer()
            refreshBottom()
        }
    }

    /**
     * Login or register starting (true) pauses playback. Finishing (false) resumes only when this
     * page is visible and resumed, so hidden pages stay paused.
     */
    override fun initLiveData() {
        // 仅当登录或注册完成后去播放
        AppLiveData.isGoLoginOrRegisterEvent.observe(this) {
            if (it) {
                playerPause()
            } else {
                if (isVisible && isResumed) {
                    playerResume()
                }
            }
        }
        // Skips the bean this fragment posted itself in likeWorks, compared with ==. Another
        // page's like for the same artifactId flips the local state through setLike and refreshes
        // the count.
        AppLiveData.likeWorksEvent.observe(this) {
            if (mWorksBean == it) return@observe
            if (mWorksBean!!.info.artifactId == it.info.artifactId) {
                mWorksBean!!.info.setLike()
                mBind.tvWorksLike.setCheck(mWorksBean!!.info.isLiked)
                mBind.tvWorksLike.numText(mWorksBean!!.info.likeCounts)
            }
        }
        // Marks the work purchased and shows the share button that initView hid for charged works.
        AppLiveData.purchaseWorkEvent.observe(this) { workInfo ->
            if (mWorksBean!!.info.artifactId == workInfo.artifactId) {
                mWorksBean!!.info.purchased = true
                mBind.ivWorksShare.visibility = View.VISIBLE
            }
        }

        // Loads mViewModel.mCooperationBean ahead of time for the cooperation dialog in the more
        // popup.
        mViewModel.getCooperationBean()
    }

    /**
     * Base implementations of downStart and downCancel are empty; the hooks are open for
     * subclasses.
     */
    protected var downloadId = 0L
    open fun downStart() {
    }

    open fun downCancel() {
    }

    protected var mProgress: View? = null
    protected var mTvText: TextView? = null
    protected var mOneWidth = 0f

    override fun initEvent() {
        mBind.apply {
            // If the host is a WorksPlayerActivity whose userId is nonzero and equals the author's
            // id, the activity is finished instead of opening another UserActivity. Any other host
            // opens the author's UserActivity.
            ivUserAvatar.clickNoRepeat {
                (requireActivity() as? WorksPlayerActivity)?.apply {
                    if (userId != 0L && userId == mWorksBean!!.user.id) {
                        finish()
                    } else {
                        UserActivity.newInstance(requireActivity(), mWorksBean!!.user.id)
                    }
                } ?: run {
                    UserActivity.newInstance(requireActivity(), mWorksBean!!.user.id)
                }
            }

            // Same rule as the avatar click.
            tvUserNickName.clickNoRepeat {
                (requireActivity() as? WorksPlayerActivity)?.apply {
                    if (userId != 0L && userId == mWorksBean!!.user.id) {
                        finish()
                    } else {
                        UserActivity.newInstance(requireActivity(), mWorksBean!!.user.id)
                    }
                } ?: run {
                    UserActivity.newInstance(requireActivity(), mWorksBean!!.user.id)
                }
            }

            // Runs only for a logged-in user. isEnabledDelay wraps the like button, and likeWorks
            // sets isEnabled back to true when the response arrives.
            tvWorksLike.clickNoRepeat {
                AppLiveData.ifLoginRun {
                    this@WorksPlayerFragment.isEnabledDelay(tvWorksLike) {
                        likeWorks()
                    }
                }
            }
            tvWorksComment.clickNoRepeat {
                CommentDialog().show(childFragmentManager, "CommentDialog")
            }
            // The first callback gets 1 for download. Download resumes playback and then asks for
            // storage permission: MANAGE_EXTERNAL_STORAGE on API 30 and later,
            // WRITE_EXTERNAL_STORAGE before. The second callback receives a showing-state
            // LiveData, which pauses playback while the share dialog is open and resumes it
            // afterwards.
            ivWorksShare.clickNoRepeat {
                DialogManager.share(mActivity(), mWorksBean!!, {
                    if (it == 1) {// download
                        playerResume()
                        val permissions = XXPermissions.with(this@WorksPlayerFragment)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 这个版本要特殊处理
                            permissions.permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        } else {
                            permissions.permission(Permission.WRITE_EXTERNAL_STORAGE)
                        }
                        permissions.request(object : OnPermissionCallback {

                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                if (!allGranted) {
                                    ToastUtils.show(R.string.no_all_agree)
                                    playerResume()
                                    return
                                }
                                // A nonzero DownloadView.downloadId means a save is already
                                // running, so a second one is refused with a toast.
                                if (DownloadView.downloadId != 0L) {
                                    ToastUtils.show(R.string.tips_save_ing_works)
                                    return
                                }
                                // Images are posted for download directly. Videos first fetch an
                                // address through getWithLogoWorks, store it in videoDownload and
                                // then post the bean.
                                if (mWorksBean!!.info.isImage) {
                                    AppLiveData.downloadWorksEvent.postValue(mWorksBean)
                                } else {
                                    mViewModel.getWithLogoWorks(mWorksBean!!.info.artifactId)?.observe(this@WorksPlayerFragment) {
                                        mWorksBean!!.info.videoDownload = it
                                        AppLiveData.downloadWorksEvent.postValue(mWorksBean)
                                    }
                                }
                            }

                            // A permanent denial opens the permission settings screen; a one-time
                            // denial only shows a toast.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                if (doNotAskAgain) {
                                    ToastUtils.show(R.string.forever_no_agree_files)
                                    XXPermissions.startPermissionActivity(requireActivity(), permissions)
                                } else {
                                    ToastUtils.show(R.string.get_file_permission_fail)
                                }
                            }
                        })
                    }
                }, {
                    it.observe(mActivity) {
                        if (it) {
                            playerPause()
                        } else {
                            playerResume()
                        }
                    }
                })
            }
            // The popup is 40dp per icon plus 30 px: three icons in MainActivity and one
            // elsewhere. At a density of 3 that is 390 px or 150 px. It is placed to the left of
            // the button, 4dp away, and raised 4dp. Being focusable and touchable outside, it
            // closes on an outside tap.
            ivWorksMore.clickNoRepeat {
                val rootView: View = View.inflate(context, R.layout.lay_works_settings_more, null)
                val width = if (mActivity is MainActivity) {
                    (1 + 2) * 40.toPx() + 30
                } else {
                    1 * 40.toPx() + 30
                }
                val heightTrue = 38.toPx()
                val mPopupWindow: PopupWindow = PopupWindow(rootView, width, heightTrue).apply {
                    isFocusable = true
                    isOutsideTouchable = true
                    animationStyle = R.style.PopupAnimation
                }
                // 定位PopupWindow
                val location = IntArray(2)
                ivWorksMore.getLocationOnScreen(location)
                mPopupWindow.showAtLocation(
                    ivWorksMore,
                    Gravity.NO_GRAVITY,
                    location[0] - mPopupWindow.width - 4.toPx(),
                    location[1] - 4.toPx()
                )

                // The not-interested action is offered only in MainActivity and needs login. A
                // work without tags is removed from the pager at once. Otherwise
                // getMainWorksUnLike is sent first, and the page is removed when the response
                // arrives.
                rootView.findViewById<View>(R.id.ivWorksUnLike).apply {
                    visibility = if (mActivity is MainActivity) View.VISIBLE else View.GONE
                }.clickNoRepeat {
                    mPopupWindow.dismiss()
                    AppLiveData.ifLoginRun {
                        if (mWorksBean!!.tags.isNullOrEmpty()) {
                            mWorksFragment?.removeCurrentPlayFragment()
                        } else {
                            mWorksFragment?.mViewModel?.getMainWorksUnLike(mWorksBean!!)?.observe(this@WorksPlayerFragment) {
                                mWorksFragment?.removeCurrentPlayFragment()
                            }
                        }
                    }
                }
                // Needs login. The complaint dialog passes the chosen reason as it, and a success
                // toast follows the response. Its showing state pauses and resumes playback the
                // same way as the share dialog.
                rootView.findViewById<View>(R.id.ivWorksComplaint).clickNoRepeat {
                    mPopupWindow.dismiss()
                    AppLiveData.ifLoginRun {
                        // 弹出投诉Dialog
                        DialogManager.complaintWorks(mActivity(), {
                            val userId = mWorksBean!!.user.id
                            mViewModel.complaintWorks(
                                userId,
                                mWorksBean!!.info.artifactId,
                                it
                            )?.observe(requireActivity()) {
                                ToastUtils.show(R.string.complaint_suc)
                            }
                        }) {
                            it.observe(mActivity) {
                                if (it) {
                                    playerPause()
                                } else {
                                    playerResume()
                                }
                            }
                        }
                    }
                }
                // Offered only in MainActivity. It uses mCooperationBean, which initLiveData
                // requested.
                rootView.findViewById<View>(R.id.ivCooperate).apply {
                    visibility = if (mActivity is MainActivity) View.VISIBLE else View.GONE
                }.clickNoRepeat {
                    mPopupWindow.dismiss()
                    DialogManager.businessCooperation(mActivity(), mViewModel.mCooperationBean)
                }
            }
            tvWorksContentShowMore.clickNoRepeat {
                showContent()
            }
            tvWorksContentHide.clickNoRepeat {
                showShortContent()
            }
        }
    }

    /**
     * Sends the opposite of the current isLiked. On response it flips the local state with
     * setLike, refreshes the count and re-enables the button. It then sets likeWorksEvent
     * synchronously, so other pages of the same work update while this one skips its own bean.
     */
    private fun likeWorks() {
        mViewModel.likeWorks(mWorksBean!!.info.artifactId, !mWorksBean!!.info.isLiked)
            ?.observe(this) {
                mWorksBean!!.info.setLike()
                mBind.tvWorksLike.setCheck(mWorksBean!!.info.isLiked)
                mBind.tvWorksLike.numText(mWorksBean!!.info.likeCounts)
                mBind.tvWorksLike.isEnabled = true
                AppLiveData.likeWorksEvent.value = mWorksBean
            }
    }

    /**
     * mContent keeps the full description. mShortContent is the truncated form built by
     * setContent, and showShortContent requires it to be set.
     */
    private var mContent = ""
    private var mShortContent: String? = null
    /**
     * Text longer than two lines is cut to 25 characters, or to length - 1 when it has at most 25,
     * and an ellipsis is appended. For example, 100 characters give 25 plus "…", and 20 characters
     * wrapping to three lines give 19 plus "…". Shorter text is shown whole, and the scroll view
     * is sized to lineCount × 23dp.
     */
    private fun setContent(content: String) {
        mBind.apply {
            mContent = content
            tvWorksContent.text = mContent
            if (tvWorksContent.lineCount > 2) {// 只显示两行
                val cut = if (mContent.length <= 25) {
                    mContent.length - 1
                } else {
                    25
                }
                mShortContent = mContent.substring(0, cut) + "\u2026"
                showShortContent()
            } else {
                tvWorksContent.text = mContent
                val lp = svWorksContent.layoutParams
                lp.height = tvWorksContent.lineCount * contentLineHeight
                svWorksContent.layoutParams = lp
            }
        }
    }

    /**
     * Shows the full text with the scroll view capped at 15 lines: 20 lines get a height of 15 ×
     * 23dp and scroll, while 4 lines get 4 × 23dp. The show-more button is swapped for the hide
     * button, and a dark backdrop is added for readability.
     */
    private fun showContent() {
        mBind.apply {
            tvWorksContent.text = mContent
            val lp = svWorksContent.layoutParams
            lp.height = if (tvWorksContent.lineCount > 15) {
                contentLineHeight * 15
            } else {
                tvWorksContent.lineCount * contentLineHeight
            }
            svWorksContent.layoutParams = lp

            tvWorksContentShowMore.inVisible()
            tvWorksContentHide.visible()
            setBackgroundWhenShowContent()
        }
    }

    /**
     * Color.argb with float components exists only from API 26 (O). The gradient runs from
     * transparent grey at the top to 0.9 alpha in the lower rows. The progress bar gets the same
     * 0.9 grey so the backdrop carries on below the container.
     */
    private fun setBackgroundWhenShowContent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TODO("VERSION.SDK_INT < O")
        }
        val gradientLayer = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.argb(0.0f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.5f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.7f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f),
                Color.argb(0.9f, 0.25f, 0.25f, 0.25f)
            )
        )
        // Posted so the container has been laid out and its width and height are no longer zero
        // when the bounds are set.
        mBind.llBottomItemContainer.post {
            val width: Int = mBind.llBottomItemContainer.width
            val height: Int = mBind.llBottomItemContainer.height
            gradientLayer.setBounds(0, 0, width, height)
            mBind.llBottomItemContainer.background = gradientLayer
        }
        mBind.newPlayer.setProgressBarBackgroundColor(Color.argb(0.9f, 0.25f, 0.25f, 0.25f))
    }

    /**
     * Hides both toggle buttons, because the short text carries its own clickable expand span
     * (size 16) that calls showContent. It then sizes the scroll view to the current lineCount and
     * makes the container and progress bar transparent again, undoing showContent's backdrop.
     */
    private fun showShortContent() {
        mBind.apply {
            tvWorksContentShowMore.inVisible()
            tvWorksContentHide.inVisible()
            tvWorksContent.setPan(mShortContent!!)
                .setPan(getStringExt(R.string.expand_text), size = 16) {
                    showContent()
                }
                .build()

            val lp = svWorksContent.layoutParams
            lp.height = contentLineHeight * tvWorksContent.lineCount
            svWorksContent.layoutParams = lp
            llBottomItemContainer.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            newPlayer.setProgressBarBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Any exception thrown by release is ignored, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            mBind.newPlayer.release()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Reads the default display's metrics through the WindowManager service and returns the width
     * and height in pixels as a Pair.
     */
    fun getScreenSize(context: Context): Pair<Int, Int> {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return Pair(width, height)
    }
}
