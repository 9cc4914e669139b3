/*
 * Styles an AppCompatEditText as one of four input kinds, chosen by a type code that is either
 * passed to the code constructor or read from the edit_type XML attribute, and adds touch and key
 * handling for that kind. Each constructor runs init, which applies shared defaults, settles the
 * type and min_length, and then calls draw to apply the look and listeners for that type. The
 * search kind shows a clear icon only while there is text and clears the text when that icon is
 * tapped; the password kind toggles masking through an eye icon. setOnEnterListener and setConfirm
 * share the minLength rule: short input toasts the hint, and otherwise the trimmed text is handed
 * back.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import me.hgj.mvvmhelper.ext.hideKeyboard
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.toPx

class CommonEditView : AppCompatEditText {

    /**
     * Type codes matched against mUiType in draw; the edit_type attribute supplies the same
     * integers, and any other value falls through to the plain line style.
     */
    companion object {
        const val EDIT = 0x3001
        const val EDIT_CENTER = 0x3002
        const val EDIT_SEARCH = 0x3003
        const val EDIT_PWD = 0x3004
    }

    private var maxLength = -1

    /**
     * Minimum trimmed length, read from the min_length attribute; -1, or any value not above 0,
     * turns the length check off in both setOnEnterListener and setConfirm. Views built in code
     * pass null attributes, so they keep -1.
     */
    private var minLength = -1

    /**
     * Starts true, so a password field opens masked with the closed-eye icon; each tap on the eye
     * flips it, and the text watcher reads it to reapply the matching transformation.
     */
    private var isHidePwd = true

    /**
     * Runs after a tap on the search clear icon has emptied the text; by default it does nothing.
     */
    private var onClear: () -> Unit = {}

    // 0 表示未指定，由 xml 属性决定
    private var mUiType = 0

    /**
     * Storing the type before init makes init skip the attribute lookup for it; passing 0 leads
     * init to read the attribute default EDIT and set TOP gravity.
     */
    constructor(context: Context, uiType: Int = EDIT) : super(context) {
        mUiType = uiType
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Order matters: the type must be known before the password transformation is set and before
     * draw picks its branch. Gravity is set to TOP only when the type comes from attributes, and
     * draw can still replace it; for example, the plain branch uses CENTER when maxLines is 1.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.drawable.shape_common_edit_line_black)
        setTextColor(Color.parseColor("#868686"))
        setPadding(10.toPx(), 10.toPx(), 10.toPx(), 10.toPx())

        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonEditView)
        if (mUiType == 0) mUiType = array.getInt(R.styleable.CommonEditView_edit_type, EDIT).also { gravity = Gravity.TOP }
        if (mUiType == EDIT_PWD) transformationMethod = PasswordTransformationMethod.getInstance()
        minLength = array.getInt(R.styleable.CommonEditView_min_length, -1)
        array.recycle()
        draw()
    }

    /**
     * Returns this so the call can be chained. The callback is read only when the clear icon is
     * tapped, so it can be set at any time after construction.
     */
    fun setOnClear(clear: () -> Unit = {}): CommonEditView {
        onClear = clear
        return this
    }

    /**
     * Applies the look and listeners for mUiType, then makes the view single-line exactly when the
     * chosen branch left maxLines at 1, as EDIT_CENTER, EDIT_SEARCH and EDIT_PWD do.
     */
    private fun draw() {
        when (mUiType) {
            EDIT_CENTER -> { //中央Edit
                maxLines = 1
                setPadding(10.toPx(), 0, 10.toPx(), 0)
                setBackgroundResource(R.drawable.shape_common_edit_25_white30)
                gravity = Gravity.CENTER_VERTICAL
            }
            EDIT_SEARCH -> { //搜索Edit
                imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                maxLines = 1
                setPadding(15.toPx(), 0, 10.toPx(), 0)
                setBackgroundResource(R.drawable.shape_common_edit_25_white30_circle)
                gravity = Gravity.CENTER_VERTICAL
                setEditSearchDrawable()
                compoundDrawablePadding = 25
                isFocusable = true
                isFocusableInTouchMode = true
                // Runs after every edit so the clear icon appears once the text is non-blank and
                // disappears when it is emptied, including when the clear tap below empties it.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        setEditSearchDrawable()
                        requestFocus()
                    }
                })

                // On ACTION_UP the x coordinate selects a zone. The end zone begins past the
                // icon's intrinsic width, the end padding and the drawable padding: with width
                // 600, icon 48, paddingEnd 30 and padding 25, taps past x=497 empty the text and
                // call onClear. With blank text, a tap over a start drawable is consumed.
                // Returning false lets normal touch handling continue in the other cases.
                setOnTouchListener { _: View?, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val drawableStart = compoundDrawables[0]
                        val drawableEnd = compoundDrawables[2]
                        if (textString().isBlank() && drawableStart != null && x < drawableStart.intrinsicWidth) {
                            return@setOnTouchListener true
                        } else if (drawableEnd != null && x > width - drawableEnd.intrinsicWidth - paddingEnd - compoundDrawablePadding) {
                            setText("")
                            onClear()
                        } else {
                            performClick()
                        }
                    }
                    false
                }
            }
            EDIT_PWD -> {
                maxLines = 1
                setPadding(10.toPx(), 0, 10.toPx(), 0)
                setBackgroundResource(R.drawable.shape_common_edit_black)
                gravity = Gravity.CENTER_VERTICAL
                // The eye icon is centred within one line: with lineHeight 60 and an icon 40 tall,
                // its bounds run from 10 to 50.
                var drawable: Drawable? =
                    ContextCompat.getDrawable(context, if (isHidePwd) R.drawable.ic_eye_close else R.drawable.ic_eye_open)
                drawable?.setBounds(
                    0,
                    (lineHeight - drawable!!.intrinsicHeight) / 2,
                    drawable!!.intrinsicWidth,
                    (lineHeight - drawable!!.intrinsicHeight) / 2 + drawable!!.intrinsicHeight
                )
                setCompoundDrawables(null, null, drawable, null)
                compoundDrawablePadding = 25
                // Reapplies the transformation that matches isHidePwd after every edit, so masking
                // keeps following the flag while the user types.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        transformationMethod = if (isHidePwd)
                            PasswordTransformationMethod.getInstance() else
                            HideReturnsTransformationMethod.getInstance()
                    }
                })
                // A tap in the eye zone, measured the same way as the search clear zone, flips
                // isHidePwd and swaps the transformation and the icon together. It then moves the
                // cursor back to the end of the text.
                setOnTouchListener { _: View?, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        val x = event.x.toInt()
                        val y = event.y.toInt()
                        val drawableStart = compoundDrawables[0]
                        val drawableEnd = compoundDrawables[2]
                        if (drawableStart != null && x < drawableStart.intrinsicWidth) {
                            return@setOnTouchListener true
                        } else if (drawableEnd != null && x > width - drawableEnd.intrinsicWidth - paddingEnd - compoundDrawablePadding) {
                            isHidePwd = !isHidePwd
                            transformationMethod = if (isHidePwd)
                                PasswordTransformationMethod.getInstance() else
                                HideReturnsTransformationMethod.getInstance()
                            drawable = ContextCompat.getDrawable(
                                context,
                                if (isHidePwd) R.drawable.ic_eye_close else R.drawable.ic_eye_open
                            )
                            drawable?.setBounds(
                                0,
                                (lineHeight - drawable!!.intrinsicHeight) / 2,
                                drawable!!.intrinsicWidth,
                                (lineHeight - drawable!!.intrinsicHeight) / 2 + drawable!!.intrinsicHeight
                            )
                            setCompoundDrawables(null, null, drawable, null)
                            setSelection(textString().length)
                        } else {
                            performClick()
                        }
                    }
                    false
                }
            }
            else -> {
                // Plain EDIT and any unknown code: text is centred when single-line and otherwise
                // starts at the top.
                setBackgroundResource(R.drawable.shape_common_edit_line_black)
                gravity =
                    if (maxLines == 1) Gravity.CENTER else Gravity.TOP
            }
        }
        isSingleLine = maxLines == 1
    }

    /**
     * Sizes the delete icon as a square of lineHeight plus 5.toPx() and shows it at the end only
     * when the text is non-blank; the call also clears the other three compound drawables.
     */
    private fun setEditSearchDrawable() {
        var drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_edit_del)
        drawable?.setBounds(0, 0, lineHeight + 5.toPx(), lineHeight + 5.toPx())
        setCompoundDrawables(null, null, if (textString().isBlank()) null else drawable, null)
    }

    /**
     * @param onEnter 按下回车或搜索键时回调输入内容，默认检测最小长度
     */
    fun setOnEnterListener(onEnter: (name: String) -> Unit) {
        // Only the key-down of Enter or Search is handled and consumed; the matching key-up and
        // all other keys return false and keep default handling. For example, with minLength 3 the
        // text " ab " trims to "ab", so the hint is toasted and onEnter is not called.
        this.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // The trimmed text is checked, as the callback receives it. A short entry shows
                    // the hint as a toast.
                    if (minLength > 0 && textStringTrim().length < minLength) {
                        ToastUtils.show(this.hint)
                    } else {
                        hideKeyboard(this)
                        onEnter(this.textStringTrim())
                    }
                    return@setOnKeyListener true
                } else false
            } else false
        }
    }

    /**
     * @param onEnter 监听onEnter,默认检测最小长度
     */
    fun setConfirm(onEnter: (String) -> Unit) {
        // Checks at once instead of waiting for a key, using the same rule as setOnEnterListener
        // but without hiding the keyboard; when minLength is -1 the trimmed text always reaches
        // onEnter, even when it is empty.
        if (minLength > 0 && textStringTrim().length < minLength) {
            ToastUtils.show(this.hint)
        } else {
            onEnter(this.textStringTrim())
        }
    }
}
