/*
 * Shows a splash screen that either goes straight to MainActivity or first shows an ad fetched
 * through MainViewModel, either as an image banner or as a video. Before the view is set up, it
 * looks up the device's public IP and city in the background and stores them in AppLiveData. An ad
 * is shown at most once per calendar day, because AppLiveData.openAppTime records when one last
 * began showing and a same-day match skips the request. Most exits go through jumpToMainActivity,
 * which cancels the pending countdown held in scopeLife, starts MainActivity and finishes this
 * screen.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.Intent
import android.os.Bundle
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.ext.mmkv
import com.garmemex.ml.tf.data.response.LocationBean
import com.garmemex.ml.tf.databinding.ActivitySplashBinding
import com.garmemex.ml.tf.ui.adapter.ImageBannerAdapter
import com.garmemex.ml.tf.ui.viewmodel.MainViewModel
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.ext.AndroidScope
import me.hgj.mvvmhelper.ext.addShadowLayer
import me.hgj.mvvmhelper.ext.appVersion
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.formatDateString
import me.hgj.mvvmhelper.ext.immersive
import me.hgj.mvvmhelper.ext.scopeIO
import me.hgj.mvvmhelper.ext.scopeLife
import me.hgj.mvvmhelper.ext.scopeLifeIO
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.toPx
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.net.LoadStatusEntity
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class WelcomeActivity : BaseActivity<MainViewModel, ActivitySplashBinding>() {
    /**
     * Countdown job started once an ad is displayed. It is cancelled before leaving so that a
     * pending delayed jump does not start MainActivity a second time.
     */
    private var scopeLife: AndroidScope? = null
    override fun onPause() {
        super.onPause()
        // Pauses the ad video whenever the screen leaves the foreground.
        mBind.adPlayer.videoPause(true)
    }

    override fun initPreView() {
        super.initPreView()
        AppLiveData.initUser()
        // 异步执行
        scopeIO {
            // runCatching absorbs network or parsing failures, so without a response the stored IP
            // and address keep their earlier values.
            runCatching {
                RxHttp.get("https://ipinfo.io/json").toAwait<LocationBean>().await()
            }.onSuccess {
                // Each null field is skipped on its own, so a reply carrying only an IP still
                // updates the IP.
                it.ip?.let { ip -> AppLiveData.ip = ip }
                it.city?.let { city -> AppLiveData.address = city }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersive()
        mBind.tvSplashAppVersion.text = appVersion
        mBind.layContent.visible()
        val openAppTime = AppLiveData.openAppTime
        val currentTime = currentTimeMills
        // Fallback that leaves for MainActivity after 100 seconds, even if no ad callback ever
        // fires. It is started before the date check and is not stored in scopeLife.
        scopeLifeIO {
            delay(100000)
            jumpToMainActivity()
        }
        // Compares calendar days only. For example, an openAppTime of 23:59 and a current time of
        // 00:01 the next day give different strings, so the ad is requested again.
        if (formatDateString(openAppTime, "yyyy-MM-dd") == formatDateString(
                currentTime,
                "yyyy-MM-dd"
            )
        ) {
            jumpToMainActivity()
        } else {
            // If getAd returns null, nothing is observed, and only the 100-second fallback or the
            // request-error handler leaves the screen.
            mViewModel.getAd()?.observe(this) {
                mBind.apply {
                    if (it.isEmpty()) {
                        jumpToMainActivity()
                    } else {
                        val pageData = it.pageData
                        // The first item's type decides the presentation for the whole list: an
                        // image banner of all items, or a video of the first item only.
                        if (pageData[0].isImage()) {
                            bannerImg.visible()
                            // Preloads every page. For example, three ads give a limit of 3.
                            bannerImg.viewPager2.offscreenPageLimit =
                                pageData.size //设置viewPager2的预加载
                            bannerImg.setAdapter(
                                ImageBannerAdapter(
                                    it.pageData,
                                    onError = {
                                        scopeLife?.cancel()
                                    },
                                    onClick = {
                                        scopeLife?.cancel()
                                    },
                                    onFinish = {
                                        tvSkip.visible()
                                        bannerImg.isAutoLoop(true)
                                        bannerImg.start()
                                        AppLiveData.openAppTime = currentTime
                                        // A later bind of the first image starts the countdown
                                        // again, so the earlier one is cancelled.
                                        scopeLife?.cancel()
                                        scopeLife = scopeLife {
                                            delay(3000)
                                            jumpToMainActivity()
                                        }
                                    }
                                )
                            )
                                .setIndicator(RectangleIndicator(this@WelcomeActivity))
                                .setIndicatorSpace(BannerUtils.dp2px(4f))
                                .setIndicatorRadius(10)
                                .setIndicatorMargins(
                                    IndicatorConfig.Margins(
                                        0,
                                        0,
                                        0,
                                        60.toPx()
                                    )
                                )
                        } else {
                            adPlayer.visible()
                            adPlayer.initPlayer(
                                activity = this@WelcomeActivity,
                                url = pageData[0].url,
                                onClick = {
                                    scopeLife?.cancel()
                                    WebActivity.startAd(pageData[0])
                                    finish()
                                },
                                onStart = {
                                    tvSkip.visible()
                                    AppLiveData.openAppTime = currentTime
                                    scopeLife = scopeLife {
                                        delay(3000)
                                        jumpToMainActivity()
                                    }
                                },
                                onError = {
                                    scopeLife = scopeLife {
                                        jumpToMainActivity()
                                    }

                                }
                            )

                        }

                        // The skip button is wired for both image and video ads. It stays hidden
                        // until onFinish or onStart makes it visible.
                        tvSkip.addShadowLayer().clickNoRepeat {
                            scopeLife?.cancel()
                            jumpToMainActivity()
                        }
                    }


                }
            }
        }


    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        // Only a failure of the ad list request leaves the screen early. Other request errors get
        // the base handling alone.
        if (loadStatus.requestCode == "melon-system/ads/list") {
            scopeLife {
                jumpToMainActivity()
            }
        }
    }

    override fun initEvent() {
        setOnclick(mBind.splashJoin) {
            if (it == mBind.splashJoin) {
                // Stores false under app_is_first_open before leaving, so a later read of that key
                // sees the app as already opened.
                mmkv.putBoolean("app_is_first_open", false)
                jumpToMainActivity()
            }
        }
    }

     /**
      * Cancels the stored countdown first, so a delayed jump cannot fire after a manual one.
      * finish() then removes the splash from the back stack.
      */
     fun jumpToMainActivity() {
        scopeLife?.cancel()
        startActivity(
            Intent(
                this,
                MainActivity::class.java
            )
        )
        finish()
    }

    override fun showToolBar() = false
    override fun onDestroy() {
        // Releases the video player before the base class tears down.
        mBind.adPlayer.release()
        super.onDestroy()
    }

}
