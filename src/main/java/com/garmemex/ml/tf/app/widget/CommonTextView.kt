/*
 * Styles an AppCompatTextView as a text or button variant chosen once from the text_type XML
 * attribute, with TEXT as the default. init clears the selected state and calls draw, which sets
 * background, text colour, padding, icons and text size for that variant from the current selected
 * and enabled flags. setCheck changes the selected flag and redraws, so list items can mark a
 * choice. setCheckText supplies string ids that several button variants switch between when
 * redrawn. setEnabled redraws only the BTN variant.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garmemex.ml.tf.R
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.toPx

class CommonTextView : AppCompatTextView {

    /**
     * Type codes read from text_type and matched in draw; TEXT has no branch there, so it keeps
     * only the centred gravity set in init.
     */
    companion object {
        const val TEXT = 0x1001 //通用文字
        const val TEXT_CHECK = 0x1002 //有选中的文字

        const val BTN = 0x2001 //通用按钮
        const val BTN_SMALL = 0x2002 //通用按钮 短
        const val BTN_CHECK_BOX = 0x2003 //带选择的
        const val BTN_CHECK_CIRCLE = 0x2004 //圆形选择 黑白
        const val BTN_LIKE = 0x2005 //喜欢不喜欢
        const val BTN_SMALL_CHECK = 0x2006
        const val BTN_LIKE_TOP = 0x2007
        const val BTN_CIRCLE = 0x2008
        const val BTN_CIRCLE_BIG = 0x2010
        const val BTN_CURVED = 0x2011
        const val BTN_CURVED_LARGE = 0x2012
        const val BTN_ROUNDED = 0x2009

    }

    /**
     * Icon size cached on the first draw of a check-box or like style from the drawable's minimum
     * size; 0 means not yet measured, and only the check-box branch uses the cached values as
     * bounds.
     */
    private var checkBtnWidth = 0
    private var checkBtnHeight = 0
    /**
     * Nothing reassigns this after init, so draw always takes the same branch and only the
     * selected and enabled flags change its output.
     */
    private var mUiType = TEXT
    /**
     * String resource ids for the selected and unselected text; while mCheckText is 0, draw leaves
     * the text untouched.
     */
    private var mCheckText = 0
    private var mUnCheckText = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        isSelected = false
        gravity = Gravity.CENTER
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView)
        mUiType = array.getInt(R.styleable.CommonTextView_text_type, TEXT)
        array.recycle()
        draw()
    }

    //更新list选中状态下的效果
    fun setCheck(check: Boolean): CommonTextView {
        // The redraw is what makes the selection visible, because draw reads isSelected for
        // gradients, backgrounds, icons and swapped text.
        isSelected = check
        draw()
        return this
    }

    //需要setText属性时 调用
    fun setCheckText(checkText: Int, unCheckText: Int): CommonTextView {
        // Only stores the ids; nothing changes until the next draw, such as a later setCheck, and
        // only BTN_SMALL, BTN_SMALL_CHECK, BTN_CURVED and BTN_CURVED_LARGE use them.
        mCheckText = checkText
        mUnCheckText = unCheckText
        return this
    }

    override fun setEnabled(enabled: Boolean) {
        // The superclass call runs first so that draw sees the new isEnabled value.
        super.setEnabled(enabled)
        if (mUiType == BTN)
            draw()
    }

    /**
     * Each call reapplies every property for the type, so repeated calls replace padding,
     * background and bounds rather than adding to them.
     */
    private fun draw() {
        when (mUiType) {
            TEXT_CHECK -> { //有选中的文字
                val startColor: Int =
                    if (isSelected) Color.parseColor("#48d6ff") else Color.WHITE
                val endColor: Int = if (isSelected) Color.parseColor("#a671ff") else Color.parseColor(
                    "#00baff"
                )
                // The gradient is vertical and one line tall, tiled with REPEAT so each further
                // line restarts it. Setting it on the paint colours the glyphs, and selection
                // changes both end colours.
                val mLinearGradient = LinearGradient(
                    0f,
                    0f,
                    0f,
                    lineHeight.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT
                )

                paint.shader = mLinearGradient
            }
            BTN_SMALL -> {
                setBackgroundResource(R.drawable.shape_common_btn_small)
                setTextColor(Color.WHITE)
                if (mCheckText != 0) {
                    setText(if (isSelected) mCheckText else mUnCheckText)
                }
            }

            BTN_SMALL_CHECK -> { //设置了check状态
                setBackgroundResource(
                    if (isSelected) R.drawable.shape_common_btn_small_dark else R.drawable.shape_common_btn_small
                )
                setTextColor(Color.WHITE)
                if (mCheckText != 0) {
                    setText(if (isSelected) mCheckText else mUnCheckText)
                }
            }

            BTN_CHECK_CIRCLE -> { //设置了check状态
                // The selection drawable is the only background; when unselected the view has no
                // background.
                background = if (isSelected) ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_common_check
                )
                else null
                setTextColor(Color.WHITE)
            }

            BTN_CIRCLE -> {
                setBackgroundResource(R.drawable.shape_common_btn_circle)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
            BTN_CIRCLE_BIG -> {
                setPadding(2.toPx(), 2.toPx(), 2.toPx(), 2.toPx())
                background = if (isSelected) ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_common_check
                )
                else null
                setTextColor(Color.WHITE)
                textSize = 10f
            }
            BTN_ROUNDED -> {
                setPadding(16.toPx(), 4.toPx(), 16.toPx(), 4.toPx())
                // Disabled takes precedence over selection: when enabled, selected gives pink and
                // unselected gives dark; when disabled, the _80 shape is always used.
                if (isEnabled) {
                    setBackgroundResource(
                        if (isSelected) R.drawable.shape_common_btn_rounded_pink
                        else R.drawable.shape_common_btn_rounded_dark
                    )
                } else {
                    setBackgroundResource(R.drawable.shape_common_btn_80)
                }
                setTextColor(Color.WHITE)
                textSize = 12f
            }
            BTN_CURVED -> {
                setPadding(24.toPx(), 4.toPx(), 24.toPx(), 4.toPx())
                setBackgroundResource(R.drawable.shape_common_btn_curved)
                setTextColor(Color.WHITE)
                if (mCheckText != 0) {
                    setText(if (isSelected) mCheckText else mUnCheckText)
                }
            }
            BTN_CURVED_LARGE -> {
                setPadding(30.toPx(), 4.toPx(), 30.toPx(), 4.toPx())
                setBackgroundResource(R.drawable.shape_common_btn_curved)
                setTextColor(Color.WHITE)
                if (mCheckText != 0) {
                    setText(if (isSelected) mCheckText else mUnCheckText)
                }
                textSize = 16f
            }
            BTN -> {
                // Uses the same precedence as BTN_ROUNDED: when disabled the _80 shape is always
                // shown; otherwise selection picks the dark shape.
                if (isEnabled) {
                    setBackgroundResource(
                        if (isSelected) R.drawable.shape_common_btn_dark else R.drawable.shape_common_btn
                    )
                } else {
                    setBackgroundResource(R.drawable.shape_common_btn_80)
                }
                setTextColor(Color.WHITE)
            }

            BTN_CHECK_BOX -> {
                setBackgroundResource(R.drawable.shape_25_r4e5)
                gravity = Gravity.CENTER
                val drawable =
                    ContextCompat.getDrawable(
                        context,
                        if (isSelected) R.drawable.ic_check_label else R.drawable.ic_check_un_label
                    )
                // The size comes from the first drawable drawn, shrunk by 10 on each side, so a 48
                // by 48 icon is drawn at 38 by 38. Later redraws reuse that size for the other
                // state's icon.
                if (checkBtnWidth == 0 && drawable != null) {
                    checkBtnWidth = drawable.minimumWidth - 10
                    checkBtnHeight = drawable.minimumHeight - 10
                }
                drawable?.setBounds(0, 0, checkBtnWidth, checkBtnHeight)
                setCompoundDrawables(drawable, null, null, null);
                setTextColor(Color.WHITE)
            }

            BTN_LIKE -> {
                val drawable =
                    ContextCompat.getDrawable(
                        context,
                        if (isSelected) R.drawable.ic_like else R.drawable.ic_like_un
                    )
                if (checkBtnWidth == 0 && drawable != null) {
                    checkBtnWidth = drawable.minimumWidth + 18
                    checkBtnHeight = drawable.minimumHeight
                }
                // The icon is drawn as a fixed 10f.dp2px() square to the left of the text.
                drawable?.setBounds(0, 0, 10f.dp2px(), 10f.dp2px())
                setCompoundDrawables(drawable, null, null, null);
                compoundDrawablePadding = 10
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_VERTICAL
            }

            BTN_LIKE_TOP -> {
                val drawable =
                    ContextCompat.getDrawable(
                        context,
                        if (isSelected) R.drawable.ic_like else R.drawable.ic_like_un
                    )
                if (checkBtnWidth == 0 && drawable != null) {
                    checkBtnWidth = drawable.minimumWidth + 18
                    checkBtnHeight = drawable.minimumHeight
                }
                // The icon sits above the text as a fixed 30.toPx() square, and the text is
                // centred horizontally below it.
                drawable?.setBounds(0, 0, 30.toPx(), 30.toPx())
                setCompoundDrawables(null, drawable, null, null);
                compoundDrawablePadding = 6
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 15f
            }
        }
    }

}
