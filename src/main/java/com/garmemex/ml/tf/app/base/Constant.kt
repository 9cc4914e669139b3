/*
 * Fixed link addresses, an ad link type and message-type names; the new-fans name is also the
 * storage key that AppLiveData.getNewFans reads.
 */
package com.garmemex.ml.tf.app.base

object Constant {

    const val AD_LINK_TYPE_WEB = "WEB"

    const val WITHDRAW_TELE_LINK = "https://t.me/sample_support"

    const val BUY_CRYPTO_LINK = "https://p2p.binance.com/"

    const val GAME_WEB_LINK = "https://dice-game.example/"

    const val MSG_TYPE_LIKED_YOUR_WORKS = "msg_type_liked_your_works"

    const val MSG_TYPE_NEW_FANS = "msg_type_new_fans"



}
