/*
 * Holds fixed sample data in a singleton: remote video and image addresses, plus avatar images
 * given both as drawable resource ids and as asset file paths. Callers read the lists directly,
 * and each list is a mutable ArrayList, so a change made through one caller is seen by all the
 * others.
 */
package com.garmemex.ml.tf.ui

import com.garmemex.ml.tf.R

import java.util.ArrayList

object CreateData {

    /**
     * Despite the name, the first entry is an .m3u8 playlist, not an MP4 file.
     */
    val mp4List: ArrayList<String> = arrayListOf(
        "http://playertest.longtailvideo.com/adaptive/bipbop/gear4/prog_index.m3u8",
        "http://www.w3school.com.cn/i/movie.mp4",
        "https://media.w3.org/2010/05/sintel/trailer.mp4",
        "http://vjs.zencdn.net/v/oceans.mp4",
        "https://v-cdn.zjol.com.cn/276985.mp4",
        "https://v-cdn.zjol.com.cn/276984.mp4",
        "https://v-cdn.zjol.com.cn/276982.mp4"
    )


    val imgList: ArrayList<String> = arrayListOf(
        "https://copyright.bdstatic.com/vcg/creative/cc9c744cf9f7c864889c563cbdeddce6.jpg@h_1280",
        "http://img1.baidu.com/it/u=701133623,3750671343&fm=253&app=138&f=JPEG?w=800&h=1280",
        "https://inews.gtimg.com/om_bt/OHyQqgC_5oi4Vm0tlH49XvJzqNBHo2Zryxx5F_be5N2cIAA/1000",
        "https://img.pconline.com.cn/images/upload/upc/tx/itbbs/2101/25/c1/251135935_1611532823091_mthumb.jpg",
        "https://inews.gtimg.com/news_bt/OLxGAuCdJ1SwoZRdrZoqGrpBGX-BgYjWnSFuiDDoS3xQsAA/1000",
        "https://img2.baidu.com/it/u=4045137561,4227164018&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1280",
        "http://img0.baidu.com/it/u=375485806,902161195&fm=253&app=138&f=JPEG?w=800&h=1280",
        "https://inews.gtimg.com/om_bt/OMvPDmiuH_X5Vq1YLNgbFEzD2h_-2dCfWQ7xZFcKFSEsAAA/641"
    )

    /**
     * Thirteen entries: the default avatar at index 0, then user_0 to user_11 at indices 1 to 12.
     */
    var avatarList: ArrayList<Int> = arrayListOf(
        R.drawable.ic_avatar_default,
        R.drawable.user_0,
        R.drawable.user_1,
        R.drawable.user_2,
        R.drawable.user_3,
        R.drawable.user_4,
        R.drawable.user_5,
        R.drawable.user_6,
        R.drawable.user_7,
        R.drawable.user_8,
        R.drawable.user_9,
        R.drawable.user_10,
        R.drawable.user_11
    )

    /**
     * This list has nine entries, so it matches avatarList by index only up to index 8 (user_7),
     * and avatarList's indices 9 to 12 have no path here.
     */
    var avatarPathList: ArrayList<String> =  arrayListOf(
        "file:///android_asset/ic_avatar_default.png",
        "file:///android_asset/user_0.png",
        "file:///android_asset/user_1.png",
        "file:///android_asset/user_2.png",
        "file:///android_asset/user_3.png",
        "file:///android_asset/user_4.png",
        "file:///android_asset/user_5.png",
        "file:///android_asset/user_6.png",
        "file:///android_asset/user_7.png"
    )
}
