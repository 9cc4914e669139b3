/*
 * Shared key strings. AppLiveData uses several of them as MMKV storage keys: the token, user, IP,
 * address, label filter, finance dictionary and app open time.
 */
package com.garmemex.ml.tf.app.base

object StrConstant {
    /**
     * AppLiveData.authorization stores the login token under this key.
     */
    const val AUTHORIZATION = "Authorization"

    const val USER = "user"

    const val IP = "Ip"

    const val ADDRESS = "ADDRESS"

    const val USER_ID = "userId"

    const val VIDEO = "VIDEO"

    const val IMAGE = "IMAGE"

    const val TYPE_MAIN_START = "type_main_start"

    const val TYPE_MAIN_CENTER = "type_main_center"

    const val TYPE_MAIN_END = "type_main_end"

    const val DATA = "data"

    const val SEARCH_RECORD = "search_record"

    const val SEARCH = "SEARCH"

    const val MY_LIKE = "MY_LIKE"

    const val TYPE = "type"

    const val STATUS = "status"

    const val DATA_AD = "data_ad"

    const val TAG_FILTER_ID = "TAG_FILTER_ID"

    const val FINANCE_TELEGRAM_DICT = "FINANCE_TELEGRAM"

    /**
     * 打开App的时间，时间戳
     */
    const val OPEN_APP_TIME = "open_app_time"


}
