/*
 * Base for fragments built on a view binding and a view model. The view handed back to the
 * fragment is LoadService's layout around a FrameLayout holding the binding root, so loading and
 * error states can cover the content; taps on them go to onLoadRetry. Failures observed on the
 * view lifecycle go to onRequestError, and the timestamp reset on each resume backs isShowTime.
 */
package me.hgj.mvvmhelper.base

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.loadsir.core.LoadService
import me.hgj.mvvmhelper.net.LoadStatusEntity

/**
 * Inflates VB into mBind and creates VM into mViewModel, then calls initPreView, initView,
 * initEvent and initLiveData once the view exists, and lazyLoadData on the first onResume. The
 * content sits in a FrameLayout that also holds the loading and error states.
 */
abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity
    lateinit var mViewModel: VM
    var _binding: VB? = null
    /**
     * Throws NullPointerException before initViewDataBind has run; check isInitBindView when
     * unsure.
     */
    val mBind: VB get() = _binding!!
    val isInitBindView: Boolean get() = _binding != null

    private lateinit var uiStatusManger: LoadService
    private var isFirst = true
    private var showTime = 0L

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = initViewDataBind(inflater, container)
        uiStatusManger = LoadService(FrameLayout(inflater.context).apply { addView(root) }) { onLoadRetry() }
        return uiStatusManger.layout
    }

    /**
     * Open so a subclass can build the view another way; an override that skips inflateBinding
     * leaves _binding null.
     */
    open fun initViewDataBind(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = inflateBinding(inflater, container)
        return mBind.root
    }

    open fun createViewModel() {
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the hooks, so they can use mViewModel.
        createViewModel()
        initPreView()
        initView(savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer ends with this view rather than with
        // the fragment.
        viewLifecycleOwner.observeLoadingChange(mViewModel, { mActivity }, uiStatusManger) { onRequestError(it) }
        initEvent()
        initLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the isShowTime clock.
        isShowTimeRefresh()
        // isFirst belongs to the fragment, not its view, so lazyLoadData runs once per instance
        // even if the view is rebuilt.
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    open fun initPreView() {}

    open fun initEvent() {}

    open fun initLiveData() {}

    /**
     * 第一次可见时加载数据
     */
    open fun lazyLoadData() {}

    /**
     * A tap on the loading or error state.
     */
    open fun onLoadRetry() {}

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        mActivity.toastError(loadStatus)
    }

    /**
     * Whether the page has stayed resumed for at least seconds since it was shown or
     * isShowTimeRefresh was last called.
     */
    fun isShowTime(seconds: Int): Boolean = isResumed && SystemClock.elapsedRealtime() - showTime >= seconds * 1000L

    fun isShowTimeRefresh() {
        // For example, resumed at elapsedRealtime 10,000 ms, isShowTime(5) turns true at 15,000
        // ms; elapsedRealtime ignores wall-clock changes.
        showTime = SystemClock.elapsedRealtime()
    }
}
