/*
 * Gives each view model a coroutine scope for its requests and the loading and error events its
 * screen observes. The scope uses a SupervisorJob, so one failing request does not cancel the
 * others or the scope.
 */
package me.hgj.mvvmhelper.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    // Where the requests run; Dispatchers.Main rather than the immediate one, so a request starts
    // after its caller has observed the returned LiveData. Cancelled when the view model is cleared.
    internal val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        addCloseable { requestScope.cancel() }
    }

    /**
     * Built on first access, and its two LiveData are built lazily as well.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * Events the screen observing this view model turns into loading UI and onRequestError.
     */
    inner class UiLoadingChange {
        //显示或隐藏加载
        val loading by lazy { UnPeekLiveData<LoadingDialogEntity>() }

        //请求失败
        val error by lazy { UnPeekLiveData<LoadStatusEntity>() }
    }
}
