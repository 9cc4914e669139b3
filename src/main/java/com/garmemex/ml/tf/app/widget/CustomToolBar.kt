/*
 * Top toolbar view that inflates a fixed layout into itself and offers setters for a center title,
 * a left back area and a right area with text and/or an image. Each constructor runs init, which
 * fills the lateinit view fields, so the setters only work after construction. Setters return this
 * through apply so calls can be chained, and the center slot can also take extra custom views.
 */
package com.garmemex.ml.tf.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garmemex.ml.tf.R
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.getCurrentActivity
import me.hgj.mvvmhelper.ext.visible

/**
 * 界面顶部toolBar
 */
class CustomToolBar : FrameLayout {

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

    /**
     * 初始化 View
     * @param context Context
     * @param attrs AttributeSet?
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // With attachToRoot true, the layout's views become children of this FrameLayout, which is
        // why the lookups below can search content.
        val content =
            LayoutInflater.from(context).inflate(R.layout.toolbar_layout_custom, this, true)
        layLeft = content.findViewById(R.id.layLeft)
        layRight = content.findViewById(R.id.layRight)
        toolBarTitle = content.findViewById(R.id.toolbarTitle)
        toolBarLeftImg = content.findViewById(R.id.toolBarLeftImg)
        toolBarRight = content.findViewById(R.id.toolbarRightTv)
        toolBarRightImg = content.findViewById(R.id.toolBarRightImg)
        vUnderline = content.findViewById(R.id.vUnderline)
        // Tapping the left area finishes the activity from getCurrentActivity and does nothing
        // when that is null; callers wanting other behaviour can reach the view through leftLay.
        layLeft.clickNoRepeat {
            getCurrentActivity()?.finish()
        }
    }

    private lateinit var toolBarTitle: AppCompatTextView
    private lateinit var toolBarLeftImg: AppCompatImageView
    private lateinit var toolBarRight: AppCompatTextView
    private lateinit var toolBarRightImg: AppCompatImageView
    private lateinit var vUnderline: View

    private lateinit var layLeft: FrameLayout
    private lateinit var layRight: FrameLayout

    val leftLay: View get() = layLeft

    /**
     * 设置标题
     * @param titleStr String
     */
    fun setCenterTitle(titleStr: String): CustomToolBar = apply {
        // Unlike the resource overload, this one shows only the title and leaves the toolbar's own
        // visibility as it is.
        this.toolBarTitle.visible()
        this.toolBarTitle.text = titleStr
    }

    /**
     * 设置标题
     * @param titleResId Int
     */
    fun setCenterTitle(@StringRes titleResId: Int): CustomToolBar = apply {
        // Also shows the toolbar itself, so a toolbar hidden in XML appears once a title resource
        // is set.
        this.visible()
        this.toolBarTitle.visible()
        this.toolBarTitle.text = this.context.getString(titleResId)
    }


    /**
     * 获取图片
     * @return ImageView
     */
    fun getRightImg(): AppCompatImageView? {
        return this.toolBarRightImg
    }

    /**
     * 获取文字
     * @return TextView
     */
    fun getRightTv(): AppCompatTextView? {
        return this.toolBarRight
    }

    /**
     * 设置图片
     * @param img Int
     * @return CustomToolBar
     */
    fun setOnClickRightImg(@DrawableRes img: Int): CustomToolBar = apply {
        // The text view is left untouched, so text and image can be shown side by side.
        this.layRight.visible()
        this.toolBarRightImg.visible()
        this.toolBarRightImg.setImageResource(img)
    }

    /**
     * 设置右侧文字方法
     * @param text Int
     * @return CustomToolBar
     */
    fun setOnClickRightText(text: Int): CustomToolBar = apply {
        this.layRight.visible()
        this.toolBarRight.visible()
        // setText(Int) takes a string resource id, not a number to display.
        this.toolBarRight.setText(text)
    }


    /**
     * 设置右侧按钮事件方法
     * @param onClick Function1<View, Unit>
     */
    fun setOnClickRight(onClick: (View) -> Unit): CustomToolBar = apply {
        // The listener goes on the whole right container, so it covers both the text and the
        // image; 500L is passed to clickNoRepeat as its interval.
        this.layRight.clickNoRepeat(500L, onClick)
    }

    fun initBack(titleStr: String = ""): CustomToolBar = apply {
        // Sets the text without touching the title's own visibility, so a title hidden by
        // hideCenterTitle stays hidden.
        this.visible()
        this.toolBarTitle.text = titleStr
    }

    fun initBack(@StringRes titleStr: Int = R.string.empty): CustomToolBar = apply {
        this.visible()
        this.toolBarTitle.setText(titleStr)
    }


    /**
     * 添加自定义view
     * @param layId Int 布局id
     */
    fun addCenterView(@LayoutRes layId: Int) {
        // Inflating with a null parent drops the root's layout_ attributes, so the view gets the
        // default full-size params from the overload below.
        addCenterView(inflate(context, layId, null), null)
    }


    fun <T : View> addCenterView(view: T) = addCenterView(view, null)


    fun <T : View> addCenterView(view: T, lp: RelativeLayout.LayoutParams?): T {
        val layoutParam = lp ?: RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // The rule is added in every case and changes the caller's params in place, so a 40x40
        // view always sits in the middle of the slot.
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        view.layoutParams = layoutParam
        // Views are appended, not replaced, so repeated calls stack several views in the center
        // slot.
        findViewById<ViewGroup>(R.id.toolBarLayCenter).addView(view)
        return view
    }

    fun disableUnderline() {
        vUnderline.visibility = View.GONE
    }


    fun hideCenterTitle() {
        toolBarTitle.visibility = View.GONE
    }
}
