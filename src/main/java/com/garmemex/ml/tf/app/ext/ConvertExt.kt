/*
 * Formats counts for display: values under 1000 are shown whole, larger ones are cut to one
 * decimal with a k or m suffix, and a billion or more becomes 1b+.
 */
package com.garmemex.ml.tf.app.ext

import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 数字转换
 */

fun TextView?.numText(number: Int?) {
    // A null number leaves the text null rather than "0", because the safe call skips numText.
    this?.text = number?.numText()
}

fun Int?.numText(): String {
    if (this == null) return "0"
    return if (this < 1000) {
        toString()
    } else if (this < 1_000_000) {
        DecimalFormat("#.0").apply {
            // Rounding down keeps a value from showing the next unit: 1550 gives 1.55 and prints
            // as 1.5k, and 999999 prints as 999.9k rather than 1000.0k.
            roundingMode = RoundingMode.DOWN
        }.format(this / 1_000f) + "k"
    } else if (this < 1_000_000_000) {
        DecimalFormat("#.0").apply {
            roundingMode = RoundingMode.DOWN
        }.format(this / 1_000_000f) + "m"
    } else {
        "1b+"
    }
}
