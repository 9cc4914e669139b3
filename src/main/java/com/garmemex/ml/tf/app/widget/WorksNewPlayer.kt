/*
 * Wraps a PlayerView around an ExoPlayer and draws its own overlay on top: a cover image, a
 * loading animation, a play icon, a 2x-speed hint, two stacked seek bars and a retry view. The
 * public initPlayer must run first, because it assigns the lateinit views, builds the player and
 * sets the media source. A short tap pauses or resumes playback, a one-second hold plays at double
 * speed, and horizontal drags post LiveData flags that decide whether the activity or the
 * sub-fragment may change pages. While the video plays, a 10 ms loop updates progress and calls
 * the charge check once playback passes a tenth of the duration. Pausing stops the player and
 * saves its position in mContentDuration, and the next onResumeDelay seeks back to that position.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ResourceUtils
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.App
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.loadDes
import com.garmemex.ml.tf.data.response.WorksInfo
import com.garmemex.ml.tf.ui.activity.MainActivity
import com.garmemex.ml.tf.ui.activity.WalletActivity
import com.garmemex.ml.tf.ui.dialog.DialogManager
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import me.hgj.mvvmhelper.coil.imgOkHttpClient
import me.hgj.mvvmhelper.ext.addShadowLayer
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getDrawableExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.millsToMMeSS
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.ext.visible
import okhttp3.CacheControl
import kotlin.math.abs

class WorksNewPlayer : PlayerView {


    /**
     * Coordinates of ACTION_DOWN; the moveX and moveY fields below hold absolute distances from
     * this point and are compared with a 20-pixel threshold.
     */
    private var startX = 0f
    private var startY = 0f
    private var moveX = 0f
    private var moveY = 0f
    /**
     * Time of ACTION_DOWN, used to tell a tap (under 300 ms) from a hold.
     */
    private var touchTime = 0L

    /**
     * Holds a playback position in milliseconds, not a duration; onResumePre seeks to it and then
     * sets it back to 0, so 0 means there is nothing to restore.
     */
    private var mContentDuration = 0L
    /**
     * Set by videoPause and cleared by onResumePre; while it is true, onPlayerError does not retry
     * on its own.
     */
    private var isPause: Boolean = false
    private lateinit var mShowLayout: View
    internal lateinit var mCoverImageView: AppCompatImageView
    private lateinit var mLoadingView: LottieAnimationView
    /**
     * The draggable bar; mProgressBar below only mirrors it, since its touch listener swallows
     * every event.
     */
    private var mProgressBarTouch: AppCompatSeekBar? = null
    private var mProgressBar: AppCompatSeekBar? = null
    private lateinit var mProgressTextView: AppCompatTextView
    private lateinit var mPlayImageView: View
    private lateinit var layShowSpeedX: View
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while it is set, the polling loop
     * and the isPlaying listener leave the UI alone.
     */
    private var isTouchSeek: Boolean = false
    private lateinit var layProgress: ViewGroup
    private var mActivity: BaseActivity<*, *>? = null
    private lateinit var mErrorTryView: View
    /**
     * Counts automatic retries in a row after errors; it resets when playback starts or when the
     * user taps the retry view, and once it reaches retryMaxCount the retry view is shown.
     */
    private var retryCount = 0
    private val retryMaxCount = 30
    private lateinit var mWorksInfo: WorksInfo
    private var mWorkViewModel: WorksViewModel? = null

    /**
     * Called with true when a seek drag starts and with false when it ends.
     */
    private var mIsTouchProgress: (Boolean) -> Unit = {}
    /**
     * Compared with "type_main_end" when deciding which pager a leftward drag unlocks.
     */
    private lateinit var mType: String

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // Only the three-argument constructor sets the black background; the other two keep
        // PlayerView's default.
        setBackgroundColor(Color.BLACK)
    }

    /**
     * Returns this through apply, so it can be chained after initPlayer or refreshProgressBar.
     */
    fun setTouchProgressListener(touchProgress: (Boolean) -> Unit) =
        apply { mIsTouchProgress = touchProgress }

    private fun setSpeedX(speedX: Int) {
        player?.apply {
            setPlaybackSpeed(speedX.toFloat())
        }
    }

    /**
     * Always consumes DOWN, UP, CANCEL and MOVE itself; any other action goes to PlayerView.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchTime = currentTimeMills
                // Focus matters because goX2Runnable speeds up only while hasFocus() is true, and
                // the focus listener set in initPlayer resets the speed when focus is lost.
                isFocusable = true
                isFocusableInTouchMode = true
                //请求焦点
                requestFocus()
                startX = event.x
                startY = event.y
                // Schedules the hold gesture: unless UP, CANCEL or a move over 20 px removes this
                // first, playback switches to 2x after 1000 ms.
                mShowLayout.postDelayed(goX2Runnable, 1000)
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Any release ends a 2x hold.
                setSpeedX(1)
                layShowSpeedX.gone()
                moveX = abs(event.x - startX)
                moveY = abs(event.y - startY)
                mShowLayout.removeCallbacks(goX2Runnable)
                // Counts as a tap only if it lasts under 300 ms and moves under 20 px on both
                // axes. For example, down at (100,100) and up at (110,95) after 200 ms is a tap,
                // which toggles playback.
                if (currentTimeMills - touchTime < 300) {
                    if (moveY < 20 && moveX < 20) {
                        player?.apply {
                            // A playing video shows the play icon and is stopped through
                            // videoPause; a stopped one resumes from the saved position through
                            // onResumeDelay.
                            if (this.isPlaying) {
                                mPlayImageView.visible()
                                videoPause()
                            } else {
                                mPlayImageView.gone()
                                onResumeDelay()
                            }
                        }
                    }
                }
                // Lets the parent intercept touches again after the gesture.
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val moveEndX = event.x
                val moveEndY = event.y
                moveX = abs(moveEndX - startX)
                moveY = abs(moveEndY - startY)
                // A drag beyond 20 px on either axis cancels a pending hold and any 2x speed
                // already set.
                if ((moveY > 20 || moveX > 20)) {
                    mShowLayout.removeCallbacks(goX2Runnable)
                    setSpeedX(1)
                    layShowSpeedX.gone()
                }
                // A leftward drag (x decreasing) unlocks activity paging only when mType is
                // "type_main_end"; every other case unlocks the sub-fragment. postValue hands the
                // values to the main thread, so observers get them later, not during this call.
                val isRightToLeft = (moveEndX - startX) < 0
                if (isRightToLeft) {
                    if (mType == "type_main_end"){
                        AppLiveData.mainActivityCanChangeEvent.postValue(true)
                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(false)
                    }else{
                        AppLiveData.mainActivityCanChangeEvent.postValue(false)
                        AppLiveData.mainSubFragmentCanChangeEvent.postValue(true)
                    }

                } else {
                    AppLiveData.mainActivityCanChangeEvent.postValue(false)
                    AppLiveData.mainSubFragmentCanChangeEvent.postValue(true)
                }
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * Stores the collaborators, inflates and wires the overlay and retry views, adds them as
     * children, turns off the built-in controller and builds the player. It must run before any
     * touch or playback method, because they use the lateinit fields set here.
     */
    fun initPlayer(
        activity: BaseActivity<*, *>,
        type: String,
        worksInfo: WorksInfo,
        workViewModel: WorksViewModel
    ) {
        mActivity = activity
        mType = type
        mWorksInfo = worksInfo
        mWorkViewModel = workViewModel
        mShowLayout = View.inflate(activity, R.layout.video_show2_view, null)
        mShowLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // Losing focus cancels a pending hold and returns playback to normal speed.
        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setSpeedX(1)
                layShowSpeedX.gone()
                mShowLayout.removeCallbacks(goX2Runnable)
            }
        }

        mCoverImageView = mShowLayout.findViewById(R.id.mCoverImageView)
        /*屏幕封面*/
        var key:String? = null
        // The key is passed only when encrypted is exactly true; otherwise loadDes gets a null key
        // with the path and iv.
        if (mWorksInfo.encrypted == true) key = mWorksInfo.key
        mCoverImageView.loadDes(mWorksInfo.coverPath, key,mWorksInfo.iv)
        /*加载动画*/
        mLoadingView = mShowLayout.findViewById(R.id.progress)
        mLoadingView.gone()
        /*播放进度条*/
        mProgressBar = mShowLayout.findViewById(R.id.mProgressBar)
        mProgressBarTouch = mShowLayout.findViewById(R.id.mProgressBarTouch)
        mProgressTextView = mShowLayout.findViewById(R.id.mProgressTextView)
        mProgressTextView.addShadowLayer()
        // Consumes every touch, so this bar only displays progress; all seeking goes through
        // mProgressBarTouch.
        mProgressBar!!.setOnTouchListener { _: View?, _: MotionEvent? ->
            return@setOnTouchListener true
        }
        // Stays disabled until STATE_READY enables it and sets its max from the duration.
        mProgressBarTouch?.isEnabled = false
        mProgressBarTouch?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The polling loop changes progress in code, which also fires this callback; the
                // isTouchSeek check makes only user drags update the mirror bar and the time text
                // and seek the player.
                if (isTouchSeek) {
                    mProgressBar?.apply {
                        this.progress = progress
                        val currentTime = millsToMMeSS(progress.toLong())
                        val totalTimes = millsToMMeSS(this.max.toLong())
                        mProgressTextView.text = "$currentTime / $totalTimes"
                        player?.apply {
                            seekTo(seekBar!!.progress.toLong())
                        }
                    }
                }
            }

            // When a drag starts, the cover is hidden, the listener is told, and the thumb and bar
            // switch to their large drawables.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mProgressBar?.apply {
                    isTouchSeek = true
                    mCoverImageView.post(hideCoverRunnable)
                    mIsTouchProgress.invoke(true)

                    mProgressBarTouch?.thumb = ResourceUtils.getDrawable(R.drawable.video_progress_btn_big)
                    mProgressBar!!.progressDrawable = getDrawableExt(R.drawable.video_progress_big)
                    val currentTime = millsToMMeSS(mProgressBarTouch?.progress?.toLong())
                    val totalTimes = millsToMMeSS(mProgressBarTouch?.max?.toLong())
                    mProgressTextView.text = "$currentTime / $totalTimes"

                }
            }

            // When a drag ends, the small drawables come back, the player seeks one last time to
            // the released position and the time text is cleared.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isTouchSeek) {
                    isTouchSeek = false
                    mProgressBar?.apply {
                        mIsTouchProgress.invoke(false)
                        progressDrawable = getDrawableExt(R.drawable.video_progress)
                        mProgressBarTouch?.thumb = ResourceUtils.getDrawable(R.drawable.video_progress_btn_small)
                        player?.apply {
                            seekTo(seekBar!!.progress.toLong())
                        }
                        mProgressTextView.text = ""
                    }
                }
            }
        })
        layProgress = mShowLayout.findViewById(R.id.layProgress)
        // Runs only after layProgress is assigned on the line above, because refreshProgressBar
        // pads that view.
        refreshProgressBar()
        mPlayImageView = mShowLayout.findViewById(R.id.mPlayImageView)
        layShowSpeedX = mShowLayout.findViewById(R.id.layShowSpeedX)
        val tvShowSpeedX = layShowSpeedX.findViewById<TextView>(R.id.tvShowSpeedX)
        tvShowSpeedX.addShadowLayer()

        mErrorTryView = View.inflate(activity, R.layout.video_loading_view_retry, null)
        mErrorTryView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // A manual retry clears the retry count and calls onResume without restoring a saved
        // position.
        mErrorTryView.clickNoRepeat {
            retryCount = 0
            mErrorTryView.gone()
            onResume()
        }
        mErrorTryView.gone()
        addView(mShowLayout)
        addView(mErrorTryView)
        // The built-in controller is turned off so only the custom overlay handles input.
        useController = false
        initPlayer()
    }

    fun setProgressBarBackgroundColor(@ColorInt color: Int) {
        mProgressBarTouch?.setBackgroundColor(color)
    }


    /**
     * @param height 底部进度条额外的底部内边距
     */
    fun refreshProgressBar(height: Int = 0): WorksNewPlayer {
        // Does nothing until initPlayer has set mActivity. The extra height is in pixels and is
        // added to the converted 55dp; for example, in MainActivity with height 10 the bottom
        // padding becomes 55.dp + 10.
        mActivity?.run {
            //根据页面显示设置底部进度条margin
            val margin = if (this is MainActivity) 55.dp else 0.dp
            layProgress.setPadding(0, 0, 0, margin + height)
        }
        return this
    }

    /**
     * For a work that needs payment, shows a dialog with two actions: open the wallet (run through
     * ifLoginRun) or buy the work. A successful purchase shows a toast, resumes playback and posts
     * the work to purchaseWorkEvent. Whatever the user chooses, playback is stopped at once and
     * the polling loop is cancelled.
     */
    private fun checkChargeFee() {
        if (mWorksInfo.isRequireCharge) {
            mActivity?.let { activity ->
                DialogManager.showChargePayWork(activity, {
                    AppLiveData.ifLoginRun {
                        toStartActivity(WalletActivity::class.java)
                    }
                }, {
                    mWorkViewModel?.apply {
                        purchaseWork(mWorksInfo.artifactId)?.observe(activity) {
                            ToastUtils.show(context.getString(R.string.pay_success))
                            this@WorksNewPlayer.onResumeDelay()
                            AppLiveData.purchaseWorkEvent.value = mWorksInfo
                        }
                    }
                })
            }
            mPlayImageView.visible()
            mProgressBarTouch?.removeCallbacks(updateProgressRunnable)
            videoPause()
        }
    }


    /**
     * Switches to double speed only when a player exists and the view still has focus, so a hold
     * that lost focus has no effect.
     */
    private val goX2Runnable = Runnable {
        if (player != null) {
            if (hasFocus()) {
                layShowSpeedX.visible()
                setSpeedX(2)
            }
        }
    }

    /**
     * Copies the current video frame into the cover and shows it, so a stopped player shows its
     * last frame; it cancels any pending hide first.
     */
    private val showCoverRunnable: Runnable = Runnable {
        mCoverImageView.removeCallbacks(hideCoverRunnable)
        getBitmap {
            mCoverImageView.setImageBitmap(it)
            mCoverImageView.visible()
        }
    }

    /**
     * Cancels any pending show and then hides the cover after 30 ms.
     */
    private val hideCoverRunnable = Runnable {
        mCoverImageView.removeCallbacks(showCoverRunnable)
        postDelayed({ mCoverImageView.gone() }, 30)
    }


    /**
     * Reschedules itself every time it runs, so the loop continues until something removes it: the
     * isPlaying listener or checkChargeFee. Both bars update only when the player is ready,
     * playing and not being dragged. The charge check runs once the position passes a tenth of the
     * duration; for example, with a duration of 180000 ms it fires after 18000 ms.
     */
    private val updateProgressRunnable: Runnable = Runnable {
        player?.apply {
            if (playbackState == Player.STATE_READY && isPlaying && !isTouchSeek) {
                val currentPosition = currentPosition.toInt()
                mProgressBar?.progress = currentPosition
                mProgressBarTouch?.progress = currentPosition
            }
            updateProgressStart()
            //播放超过十分之一时，判断是否需要付费
            if (currentPosition > duration / 10 && !isTouchSeek) {
                checkChargeFee()
            }
        }
    }

    private fun updateProgressStart() {
        // Posts to mProgressBarTouch, so removing callbacks from that same view is what stops the
        // loop.
        mProgressBarTouch?.postDelayed(updateProgressRunnable, 10)
    }


    /**
     * Builds the player only if none exists yet, and needs mActivity as its context. It adds the
     * listener, loops the single item and sets the media source.
     */
    private fun initPlayer() {
        if (player == null) {
            mActivity?.apply {
                player = ExoPlayer.Builder(this)
                    .setTrackSelector(DefaultTrackSelector(this))
                    .setLoadControl(DefaultLoadControl())
                    .setRenderersFactory(
                        DefaultRenderersFactory(this)
                            .setEnableDecoderFallback(true)
                    )
                    .build()
            }
            player?.let { palyer ->
                palyer.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        // Ignored during a drag. When playback starts, the retry count resets, the
                        // cover hides after 40 ms and the polling loop restarts; the old loop is
                        // removed first so two loops never run at once. When playback stops, the
                        // current frame is shown and polling stops.
                        if (!isTouchSeek) {
                            if (isPlaying) {
                                mPlayImageView.gone()
                                retryCount = 0
                                mLoadingView.gone()
                                mCoverImageView.removeCallbacks(showCoverRunnable)
                                mCoverImageView.postDelayed(hideCoverRunnable, 40)
                                mProgressBarTouch?.removeCallbacks(updateProgressRunnable)
                                updateProgressStart()
                            } else {
                                mCoverImageView.removeCallbacks(hideCoverRunnable)
                                mCoverImageView.post(showCoverRunnable)
                                mProgressBarTouch?.removeCallbacks(updateProgressRunnable)
                            }

                        }

                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        //视频播放错误
                        if (retryCount >= retryMaxCount) {
                            mErrorTryView.visible()
                        } else {
                            if (!isPause) {
                                retryCount++
                                mContentDuration = palyer.currentPosition.plus(2000)
                                onResume()
                            }
                        }

                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                mLoadingView.gone()
                            }

                            Player.STATE_BUFFERING -> {
                                mLoadingView.visible()
                                mErrorTryView.gone()
                            }

                            Player.STATE_READY -> {
                                mLoadingView.gone()
                                mErrorTryView.gone()
                                mProgressBarTouch?.isEnabled = true
                                // Both bars use the duration in milliseconds as an Int for their
                                // max, which matches the currentPosition values the polling loop
                                // writes.
                                mProgressBar!!.max = palyer.duration.toInt()
                                mProgressBarTouch?.max = palyer.duration.toInt()
                            }

                            Player.STATE_ENDED -> {
                                mLoadingView.gone()
                            }

                            else -> {
                                mLoadingView.gone()
                            }
                        }
                    }

                })
                // Repeats the single media item forever, so playback never stays in the ended
                // state.
                palyer.repeatMode = Player.REPEAT_MODE_ALL
                setMediaSource()
            }
        }

    }

    /**
     * URLs containing the fixed HLS endpoint prefix are played as HLS straight over OkHttp, with
     * no disk cache. All other URLs are played progressively through a CacheDataSource that stores
     * data in App.cache and fetches it with OkHttp. The flag makes requests of unknown length skip
     * the cache.
     */
    private fun setMediaSource() {
        player?.apply {
            val mediaItem: MediaItem = MediaItem.fromUri(mWorksInfo.videoPathUrl)
            val okHttpDataSourceFactory = OkHttpDataSource.Factory(imgOkHttpClient)
                .setCacheControl(CacheControl.Builder().build())
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(App.cache)
                .setUpstreamDataSourceFactory(okHttpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS)
            if (mWorksInfo.videoPathUrl.contains("https://api.media.example/video/artifacts/v1/m3u8?id=")) {
                val mediaSource: MediaSource = HlsMediaSource.Factory(okHttpDataSourceFactory).createMediaSource(mediaItem)
                if (this is ExoPlayer) {
                    // Passing true resets the position to the start of the item.
                    setMediaSource(mediaSource, true)
                }
            } else {
                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem)
                if (this is ExoPlayer) {
                    setMediaSource(mediaSource, true)
                }
            }

        }
    }


    /*
     * 重置isPause标志并继续播放
     * */
    fun onResumeDelay() {
        // onResumePre must run first, so the saved position is sought to and cleared before
        // playback starts.
        onResumePre()
        onResume()
    }

    /*
     * 重置isPause标志，并跳转到记录的播放位置
     * */
    private fun onResumePre() {
        isPause = false
        setSpeedX(1)
        layShowSpeedX.gone()

        if (mContentDuration != 0L) {
            player?.seekTo(mContentDuration)
            mContentDuration = 0L
        }
    }

    /**
     * prepare() is needed because videoPause uses stop(), which leaves the player idle, and play()
     * alone would not load the media again.
     */
    override fun onResume() {
        player?.apply {
            playWhenReady = true
            prepare()
            play()
        }
    }


    /**
     * Uses stop() instead of pause() and then saves currentPosition, so the next onResumeDelay can
     * seek back to it. It also cancels a pending hold.
     */
    fun videoPause() {
        isPause = true
        mShowLayout.removeCallbacks(goX2Runnable)
        if (player != null) {
            player?.stop()
            mContentDuration = if (isPause && player != null) {
                player?.currentPosition!!
            } else 0L
        }
    }

    /**
     * Cancels the scheduled runnables, then stops and releases the player. Setting player to null
     * lets the private initPlayer build a new player later. Any exception during this is
     * swallowed.
     */
    fun release() {
        try {
            mShowLayout.removeCallbacks(goX2Runnable)
            mCoverImageView.removeCallbacks(hideCoverRunnable)
            mCoverImageView.removeCallbacks(showCoverRunnable)
            player?.stop()
            player?.release()
            player = null
        } catch (ignored: Exception) {
        }
    }


    /**
     * On API 24 and above, copies the visible SurfaceView pixels with PixelCopy, and the result is
     * delivered on the main looper. onSuc runs only if the copy succeeds. If the surface has no
     * size or is not valid, the cover is shown with the image it already has; below API 24,
     * nothing happens.
     */
    private fun getBitmap(onSuc: (bitmap: Bitmap) -> Unit) {
        val surfaceView = videoSurfaceView
        if (surfaceView is SurfaceView && surfaceView.width > 0 && surfaceView.height > 0 && surfaceView.holder.surface.isValid) {
            val bitmap =
                Bitmap.createBitmap(surfaceView.width, surfaceView.height, Bitmap.Config.ARGB_8888)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PixelCopy.request(
                    surfaceView, bitmap, { result ->
                        if (result == PixelCopy.SUCCESS) {
                            onSuc(bitmap)
                        }
                    }, Handler(Looper.getMainLooper())
                )
            }
        } else {
            mCoverImageView.visible()
        }
    }


}
