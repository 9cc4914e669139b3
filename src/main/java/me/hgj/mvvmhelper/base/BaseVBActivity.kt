/*
 * Base for activities built on a view binding and a view model. onCreate puts the binding root
 * into the shared base layout and adds an optional title bar above it. It starts observing
 * mViewModel's loading and failures only after initView, so subclasses have their views ready
 * first.
 */
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.R
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * Inflates VB into mBind and creates VM into mViewModel from the type arguments, then calls the
 * hooks in order: initPreView, the content with its title bar, initImmersionBar, initView,
 * initEvent, initData, initLiveData.
 */
abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPreView()
        // No parent is passed; the root gets its layout params when it is added into
        // baseContentView below.
        mBind = inflateBinding(layoutInflater, null)
        // Index 0 is VM, the first type argument; ViewModelProvider keeps the instance across
        // configuration changes.
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        setContentView(R.layout.activity_base)
        // The title bar sits above the content in the vertical baseRootView.
        if (showToolBar()) {
            // A bar needs both showToolBar and a non-null getTitleBarView; getTitleBarView returns
            // null by default, so no bar is added unless it is overridden.
            getTitleBarView()?.let { findViewById<ViewGroup>(R.id.baseRootView).addView(it, 0) }
        }
        findViewById<ViewGroup>(R.id.baseContentView).addView(mBind.root)
        initImmersionBar()
        initView(savedInstanceState)
        // Failures reach onRequestError, which subclasses can override instead of toasting.
        observeLoadingChange(mViewModel, { this }, null) { onRequestError(it) }
        initEvent()
        initData()
        initLiveData()
    }

    open fun initPreView() {}

    open fun initEvent() {}

    open fun initData() {}

    open fun initLiveData() {}

    open fun showToolBar(): Boolean = true

    open fun showToolBarDark(): Boolean = false

    open fun getTitleBarView(): View? = null

    open fun initImmersionBar() {}

    /**
     * A failed request of mViewModel, or of a dialog's view model shown here.
     */
    open fun onRequestError(loadStatus: LoadStatusEntity) {
        toastError(loadStatus)
    }
}
