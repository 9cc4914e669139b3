/*
 * Gives view-bound dialogs a fixed setup order and sizing. onCreate applies the no-title dialog
 * theme, and onCreateView runs initPre and builds mBind. onViewCreated runs initView, initEvent,
 * initData and initLiveData, and onStart sizes and places the window from mGravity, height and
 * marginHorizontal.
 */
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.ext.dp

/**
 * A dialog of mGravity, height dp tall (0 wraps the content) and marginHorizontal dp in from
 * each side of the screen; initPre runs before the view is built.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Set in onCreateView, so initPre runs before it exists and must not touch it.
     */
    lateinit var mBind: VB
    /**
     * These are read in onStart, so set them before the dialog is shown.
     */
    var mGravity = Gravity.CENTER
    var height = 0
    var marginHorizontal = 0

    abstract fun initViewBind(inflater: LayoutInflater): VB

    abstract fun initPre()

    abstract fun initView()

    abstract fun initEvent()

    abstract fun initData()

    abstract fun initLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initPre()
        mBind = initViewBind(inflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        initData()
        initLiveData()
    }

    override fun onStart() {
        super.onStart()
        // dialog or window may be null, for example when the fragment is not shown as a dialog;
        // then nothing is sized.
        dialog?.window?.run {
            setGravity(mGravity)
            // For example, on a 1080 px screen where marginHorizontal.dp is 48, the width is 1080
            // − 96 = 984 px; height 0 wraps the content.
            setLayout(
                resources.displayMetrics.widthPixels - marginHorizontal.dp * 2,
                if (height > 0) height.dp else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Shows the loading of viewModel's requests and hands their failures to the host screen.
     */
    fun initViewModel(viewModel: BaseViewModel) {
        // The host activity must be a BaseVBActivity, or the cast throws ClassCastException when a
        // request fails.
        observeLoadingChange(viewModel, { requireActivity() }, null) {
            (requireActivity() as BaseVBActivity<*, *>).onRequestError(it)
        }
    }
}
