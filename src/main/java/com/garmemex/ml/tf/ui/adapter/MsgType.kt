/*
 * Maps each message row kind to the view-type integer MsgAdapter registers.
 */
package com.garmemex.ml.tf.ui.adapter

enum class MsgType(val type: Int) {
    SYSTEM(0),
    USER(1),
    UNDERLINE(2),
}
