/*
 * Builds mixed text piece by piece. TextView.setPan starts a SpanBuilder, each setPan appends a
 * styled piece, and build() sets the result on the view with link movement so that clickable
 * pieces respond to taps.
 */
package me.hgj.mvvmhelper.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Appends text pieces to textView's text; build() shows them.
 */
class SpanBuilder(private val textView: TextView) {

    private val builder = SpannableStringBuilder()

    /**
     * size in sp, 0 keeps the view's size; onClick makes the piece a link.
     */
    fun setPan(text: String, size: Int = 0, onClick: (() -> Unit)? = null): SpanBuilder = apply {
        // start and the new length bound only this piece, and SPAN_EXCLUSIVE_EXCLUSIVE keeps its
        // style from spreading to text appended later.
        val start = builder.length
        builder.append(text)
        if (size > 0) {
            builder.setSpan(AbsoluteSizeSpan(size, true), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (onClick != null) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick.invoke()
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun build() {
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.setPan(text: String, size: Int = 0, onClick: (() -> Unit)? = null): SpanBuilder =
    SpanBuilder(this).setPan(text, size, onClick)
