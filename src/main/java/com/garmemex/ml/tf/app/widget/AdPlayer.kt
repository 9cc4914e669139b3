/*
 * Plays one looping ad video from a URL inside a PlayerView, with a tappable overlay and a Lottie
 * buffering indicator. The public initPlayer stores the activity, URL and callbacks and inflates
 * the overlay, then builds an ExoPlayer once, attaches a listener and loads the media source,
 * which prepares at once. A delayed check pauses playback if it has not started while the view is
 * still marked paused. onResume and videoPause switch between playing, paused and stopped, and
 * carry a stopped position across.
 */
package com.garmemex.ml.tf.app.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView

import com.airbnb.lottie.LottieAnimationView
import com.garmemex.ml.tf.R

import me.hgj.mvvmhelper.coil.imgOkHttpClient
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible

class AdPlayer : PlayerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    /**
     * Only this three-argument constructor paints the background black; the other two keep the
     * default.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.BLACK)
    }

    private lateinit var mActivity: Activity
    private lateinit var mUrl: String
    private var mOnStart: (() -> Unit)? = null
    private var mOnError: (() -> Unit)? = null
    private lateinit var mLoadingView: LottieAnimationView
    //准备后延迟检查播放状态的时长
    private val autoMillis = 5000L
    /**
     * Starts true, so the check after the first prepare can pause the ad until onResume clears it.
     */
    private var isPause = true
    private var isAutoStop = false

    /**
     * Call this first: the listener and setMediaSource read mActivity, mUrl and mLoadingView,
     * which are lateinit and assigned here before the private initPlayer runs.
     */
    fun initPlayer(
        activity: Activity, url: String,
        onClick: () -> Unit,
        onStart: () -> Unit,
        onError: () -> Unit,
    ) {
        mActivity = activity
        mUrl = url
        val layShow =
            View.inflate(activity, R.layout.video_show2_view_ad, null)
        // The player is released before onClick runs, so playback has stopped by the time the
        // caller reacts.
        layShow.clickNoRepeat {
            release()
            onClick()
        }
        mLoadingView = layShow.findViewById(R.id.progress)
        mLoadingView.gone()
        addView(layShow)
        // Built-in controls stay hidden; the inflated overlay takes the taps.
        useController = false
        mOnStart = onStart
        mOnError = onError
        initPlayer()
    }
    /**
     * Position in ms saved by videoPause(true) for onResume to seek back to; 0 means there is
     * nothing to restore.
     */
    private var mContentDuration = 0L
    private fun initPlayer(){
        // The player is built only once; while one is attached, this returns without loading the
        // media again.
        if(getPlayer()==null){
            setPlayer(
                ExoPlayer.Builder(mActivity)
                .setTrackSelector(DefaultTrackSelector(mActivity))
                .setLoadControl(DefaultLoadControl())
                .setRenderersFactory(DefaultRenderersFactory(mActivity).setEnableDecoderFallback(true)).build())
            getPlayer()?.let {
                it.addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        if(isPlaying){
                            // Fires on every change into playing, so it can run again after each
                            // resume or rebuffer.
                            mOnStart?.invoke()
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        mOnError?.invoke()
                    }
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_BUFFERING -> mLoadingView.visible()
                            else -> mLoadingView.gone()
                        }
                    }
                })
                // Loops the ad, and playWhenReady makes it start as soon as preparation ends.
                it.repeatMode = Player.REPEAT_MODE_ALL
                it.playWhenReady = true
                setMediaSource()
            }
        }
    }
    /**
     * Runs autoMillis after prepare. For example, if the ad has not started within 5000 ms while
     * the view is still marked paused, it pauses the player.
     */
    private val prepareRunnable = Runnable {
        getPlayer()?.let {
            if(it is ExoPlayer){
                if(isPause){
                    if(!it.isPlaying){
                        videoPause()
                    }
                }
            }
        }
    }
    fun prepare(autoStop: Boolean = false){
        isAutoStop = autoStop
        // Drops any pending check, so only the latest prepare has one scheduled.
        removeCallbacks(prepareRunnable)
       getPlayer()?.let {
           it.prepare()
           postDelayed(prepareRunnable, autoMillis)
       }
    }
    private fun setMediaSource() {
       getPlayer()?.let {
            // URLs containing this fixed prefix load as HLS; all others load progressively, both
            // through imgOkHttpClient.
            val mediaSource = if(mUrl.contains("https://api.videohost.example/video/artifacts/v1/m3u8?id=")){
                HlsMediaSource.Factory(OkHttpDataSource.Factory(imgOkHttpClient)).createMediaSource(
                    MediaItem.fromUri(mUrl))
            }else{
                ProgressiveMediaSource.Factory(OkHttpDataSource.Factory(imgOkHttpClient)).createMediaSource(
                    MediaItem.fromUri(
                        mUrl
                    ))
            }
            if(it is ExoPlayer){
                it.setMediaSource(mediaSource,true)
            }
            prepare(true)
        }
    }
    /**
     * Prepares again, which a player stopped by videoPause(true) needs. A stop at 12000 ms then
     * resumes from 12000 ms, and the saved value is cleared.
     */
    override fun onResume(){
        prepare()
        if(mContentDuration!=0L){
            getPlayer()?.seekTo(mContentDuration)
            mContentDuration = 0L
        }
        getPlayer()?.let{
            it.play()
        }
        isPause = false
    }
    /**
     * With isStop the player stops and its position is saved. Otherwise it only pauses, which
     * keeps its own position, so any saved value is dropped.
     */
    fun videoPause(isStop: Boolean = false){
        isPause = true
        removeCallbacks(prepareRunnable)
        if(isStop){
            getPlayer()?.let{
                mContentDuration = it.currentPosition
                it.stop()
            }
        }else{
            mContentDuration = 0L
            getPlayer()?.let{
                it.pause()
            }
        }
    }
    /**
     * Detaches the player, so getPlayer returns null and later prepare, onResume and videoPause
     * calls do nothing to it.
     */
    fun release(){
        try {
            getPlayer()?.let{
                it.stop()
            }
            getPlayer()?.let{
                it.release()
            }
            setPlayer(null)
        }catch (e : Exception){

        }
    }

}
