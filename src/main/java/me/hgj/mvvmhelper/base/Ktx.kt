/*
 * Glue shared by the base screens: it reads a screen's generic type arguments by reflection to
 * build its view binding, and routes a view model's loading and error events to a LoadService page
 * state or to the single loading dialog. A screen inflates its binding with inflateBinding, then
 * calls observeLoadingChange once with its view model and its LoadService, and every failure ends
 * in onError, for which toastError is the stock handler.
 */
package me.hgj.mvvmhelper.base

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.loadsir.core.LoadService
import me.hgj.mvvmhelper.net.LoadStatusEntity
import java.lang.reflect.ParameterizedType

/**
 * 全局Application，由App在onCreate中赋值
 */
lateinit var appContext: Application

/**
 * The class given as type argument [index] of the nearest generic superclass, so for
 * MainActivity : BaseActivity<MainViewModel, ActivityMainBinding> index 1 is ActivityMainBinding.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(index: Int): Class<T> {
    var type = javaClass.genericSuperclass
    // Climbs past plain subclasses that declare no type arguments of their own; if no ancestor is
    // parameterized the walk reaches a null superclass and the cast throws.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    return type.actualTypeArguments[index] as Class<T>
}

/**
 * Inflates the ViewBinding named by type argument 1 through its generated static inflate.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB> Any.inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
    typeArgument<VB>(1).getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, container, false) as VB

/**
 * Shows and hides the loading of the view model's requests: type 2 as the page state of
 * loadService, the other types as the loading dialog. Every failure goes to onError.
 */
internal fun LifecycleOwner.observeLoadingChange(
    viewModel: BaseViewModel,
    activity: () -> Activity,
    loadService: LoadService?,
    onError: (LoadStatusEntity) -> Unit
) {
    viewModel.loadingChange.loading.observe(this) {
        when {
            // Type 2 never touches the dialog, so a page-state request and a dialog request can
            // overlap without hiding each other.
            it.loadingType == 2 -> if (it.isShow) loadService?.showLoading() else loadService?.showSuccess()
            it.isShow -> activity().showLoadingExt(it.loadingType, it.loadingMessage)
            else -> activity().dismissLoadingExt()
        }
    }
    viewModel.loadingChange.error.observe(this) {
        // Only type 2 switches the page to its error view, but onError still runs for every type,
        // so a type-2 failure is shown in place and also passed on.
        if (it.loadingType == 2) loadService?.showError(it.errorMessage)
        onError(it)
    }
}

/**
 * The default reaction to a failed request: its message as a toast.
 */
internal fun Activity.toastError(loadStatus: LoadStatusEntity) {
    Toast.makeText(this, loadStatus.errorMessage, Toast.LENGTH_SHORT).show()
}
