/*
 * Builds and shows the app's modal dialogs and bottom sheets: confirmations, tips, sharing,
 * complaints, text input, download progress, app updates, wallet address entry and payment
 * notices. Every function inflates a layout inside the host activity's showDialog block, binds its
 * views and wires clicks through clickNoRepeat. Most functions create an UnPeekLiveData<Boolean>
 * and hand it to the caller through dialogLiveData before the dialog is built. A caller that
 * observes it gets true once the dialog is shown and false when it is dismissed, after which its
 * observers are removed. Dismiss listeners also call activity.hideDialog, so each dialog's show
 * and hide go through the same activity.
 */
package com.garmemex.ml.tf.ui.dialog

import android.app.Dialog
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.app.ext.AppLiveData
import com.garmemex.ml.tf.app.util.MyUtil
import com.garmemex.ml.tf.app.widget.CommonTextView
import com.garmemex.ml.tf.app.widget.DraggableView
import com.garmemex.ml.tf.data.response.ApiPagerResponse
import com.garmemex.ml.tf.data.response.AppVersionBean
import com.garmemex.ml.tf.data.response.CooperationBean
import com.garmemex.ml.tf.data.response.WorksBean
import com.garmemex.ml.tf.databinding.DialogUpdateBinding
import com.garmemex.ml.tf.databinding.DialogUpdateImprovementBinding
import com.garmemex.ml.tf.ui.adapter.CooperationAdapter
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.copy
import me.hgj.mvvmhelper.ext.currentTimeMills
import me.hgj.mvvmhelper.ext.getWidthHeight
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.init
import me.hgj.mvvmhelper.ext.initBottom
import me.hgj.mvvmhelper.ext.isNewVersion
import me.hgj.mvvmhelper.ext.setTextSelection
import me.hgj.mvvmhelper.ext.textString
import me.hgj.mvvmhelper.ext.visible

/**
 * Stateless singleton: each function builds fresh views, flags and LiveData per call, so dialogs
 * never share state between invocations.
 */
object DialogManager {


    /**
     * 通用确认弹窗(右边)
     */
    fun commonConfirm(
        activity: BaseActivity<*, *>,
        content: String,
        title: Int = R.string.notice,
        confirm: () -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        // Created before the dialog exists so the caller can attach an observer in dialogLiveData;
        // the hasObservers checks below depend on that observer already being registered.
        val goDialog = UnPeekLiveData<Boolean>()
        // Called synchronously before showDialog; an observer added later, asynchronously, would
        // miss the true emitted at the end of this function.
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            init(R.layout.dialog_common_confirm)
            findViewById<TextView>(R.id.tvDialogTitle).setText(title)
            findViewById<TextView>(R.id.tvDialogContent1).text = content
            // The right-hand button confirms: the callback runs before dismiss, so the callback's
            // work starts while the dialog is still on screen, and the dismiss listener runs after
            // it.
            findViewById<View>(R.id.tvDialogRight).clickNoRepeat { view1 ->
                confirm.invoke()
                dismiss()
            }
            findViewById<View>(R.id.tvDialogLeft).clickNoRepeat { view1 ->
                dismiss()
            }
            // Covers every way of closing the dialog, whether a button, back press or outside
            // touch, so hideDialog and the false emission happen exactly once per dismissal.
            setOnDismissListener {
                activity.hideDialog()
                if (goDialog.hasObservers()) {
                    goDialog.value = false
                    // Observers are removed after the false value, so a caller's observer sees the
                    // close and is then detached from this short-lived LiveData.
                    goDialog.removeObservers(activity)
                }
            }
        }
        // Emits true only when someone is listening; with the default empty dialogLiveData lambda
        // there are no observers and nothing is posted.
        if (goDialog.hasObservers()) {
            goDialog.value = true
        }
    }

    /**
     * 通用确认弹窗(左边)
     */
    fun commonConfirmLeft(
        activity: BaseActivity<*, *>,
        content: String,
        title: Int = R.string.notice,
        confirm: () -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            init(R.layout.dialog_common_confirm)
            findViewById<TextView>(R.id.tvDialogTitle).setText(title)
            findViewById<TextView>(R.id.tvDialogContent1).text = content
            // Same layout as commonConfirm with the button roles swapped: the right button only
            // dismisses, and the left button carries the confirm text and the callback.
            val right = findViewById<TextView>(R.id.tvDialogRight)
            right.setText(R.string.i_think)
            right.clickNoRepeat { view1 ->
                dismiss()
            }
            val left = findViewById<TextView>(R.id.tvDialogLeft)
            left.setText(R.string.confirm)
            // Runs confirm before dismiss, in the same order as the right button in commonConfirm.
            left.clickNoRepeat { view1 ->
                confirm.invoke()
                dismiss()
            }
            setOnDismissListener {
                activity.hideDialog()
                if (goDialog.hasObservers()) {
                    goDialog.value = false
                    goDialog.removeObservers(activity)
                }
            }
        }
        if (goDialog.hasObservers()) {
            goDialog.value = true
        }
    }

    /**
     * 通用提示弹窗
     */
    fun commonTips(
        activity: BaseActivity<*, *>,
        content: String,
        title: Int = R.string.important,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            init(R.layout.dialog_common_tips)
            findViewById<TextView>(R.id.tvDialogTitle).setText(title)
            findViewById<TextView>(R.id.tvDialogContent1).text = content
            // The only action button just dismisses; any reaction to the close must come from the
            // false value on the LiveData.
            findViewById<View>(R.id.tvDialogConfirm).clickNoRepeat { view1 ->
                dismiss()
            }
            setOnDismissListener {
                activity.hideDialog()
                if (goDialog.hasObservers()) {
                    goDialog.value = false
                    goDialog.removeObservers(activity)
                }
            }
        }
        if (goDialog.hasObservers()) {
            goDialog.value = true
        }
    }

    /**
     * 分享弹窗
     */
    fun share(
        activity: BaseActivity<*, *>,
        mWorksBean: WorksBean,
        share: (Int) -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        // Named liveData here because goDialog below is a plain Boolean flag, not a LiveData.
        val liveData = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(liveData)
        val goDialog = false
        activity.showDialog {
            initBottom(R.layout.dialog_share)
            // The drag header receives the window's root view and a callback that dismisses the
            // sheet, so dragging it can close the sheet.
            findViewById<DraggableView>(R.id.dvHead).changeY(window!!.decorView.rootView) {
                dismiss()
            }
            findViewById<View>(R.id.vShareCopy).clickNoRepeat { view1 ->
                if (mWorksBean.info.isVideo) {
                    copy(mWorksBean.info.videoPathUrl)
                } else {
                    // Requires imagePaths to be non-null and non-empty for non-video works: the !!
                    // throws on null and index 0 throws on an empty list.
                    copy(mWorksBean.info.imagePaths!![0])
                }

                ToastUtils.show(R.string.suc_copy)
            }
            findViewById<View>(R.id.vShareSaveLocal).clickNoRepeat { view1 ->
                dismiss()
                // The sheet is dismissed before the caller's share callback receives the code 1.
                share(1)
            }
            // Copies the landing page from the cached version info; when AppLiveData.mVersionBean
            // is null the click does nothing and shows no toast.
            findViewById<View>(R.id.vShareApp).clickNoRepeat { view1 ->
                AppLiveData.mVersionBean?.let { bean ->
                    copy(bean.landingPage)
                    ToastUtils.show(R.string.suc_copy)
                }
            }
            // goDialog is the constant false above, so both conditions reduce to the same
            // behaviour as the other dialogs: hideDialog, then a false emission to observers.
            setOnDismissListener {
                if (!goDialog) {
                    activity.hideDialog()
                }
                if (liveData.hasObservers() && !goDialog) {
                    liveData.value = false
                    liveData.removeObservers(activity)
                }
            }
        }
        // Emitted after showDialog returns, matching the pattern used by the other dialogs.
        if (liveData.hasObservers()) {
            liveData.value = true
        }
    }

    fun shareQr(
        activity: BaseActivity<*, *>,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        // Handed to the caller, but this dialog posts no true or false on it and sets no dismiss
        // listener.
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            init(R.layout.dialog_share_qr)
            // Dismisses first, then renders the ivTest view from this dialog's layout to storage
            // through MyUtil.saveViewInPhone.
            findViewById<View>(R.id.tvShareSaveQr).clickNoRepeat {
                dismiss()
                MyUtil.saveViewInPhone(activity, findViewById<View>(R.id.ivTest))
            }
        }
    }

    /**
     * 商务合作弹窗
     */
    fun businessCooperation(
        activity: BaseActivity<*, *>,
        mCooperationBean: ApiPagerResponse<CooperationBean>?,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        // No dialog appears and no LiveData value is posted when the response is null or its rows
        // list is empty.
        mCooperationBean?.let { cooperationBean ->
            if (cooperationBean.rows.isNotEmpty()) {
                activity.showDialog {
                    initBottom(R.layout.dialog_business_cooperation)
                    findViewById<DraggableView>(R.id.dvHead).changeY(window!!.decorView.rootView) {
                        dismiss()
                    }
                    findViewById<RecyclerView>(R.id.rvCooperationBean).apply {
                        // The list layout is configured by passing cooperationBean.total to grid.
                        grid(cooperationBean.total)
                    }.adapter =
                        CooperationAdapter().apply {
                            submitList(cooperationBean.rows)
                            // The position indexes cooperationBean.rows, the same list submitted
                            // to the adapter, so the clicked row and the copied keywords match.
                            addOnItemChildClickListener(R.id.tvCopy) { adapter, view, position ->
                                cooperationBean.rows[position].let {
                                    copy(it.keyWords)
                                    // Fills the copy_cooperation_key format with the cooperation
                                    // name first and the keywords second, in that argument order.
                                    ToastUtils.show(
                                        String.format(
                                            activity.getString(R.string.copy_cooperation_key),
                                            it.cooperateName, it.keyWords
                                        )
                                    )
                                }
                            }
                        }
                    setOnDismissListener {
                        activity.hideDialog()
                        if (goDialog.hasObservers()) {
                            goDialog.value = false
                            goDialog.removeObservers(activity)
                        }
                    }
                }
                if (goDialog.hasObservers()) {
                    goDialog.value = true
                }
            }
        }
    }

    /**
     * 投诉作品弹窗
     */
    fun complaintWorks(
        activity: BaseActivity<*, *>,
        complaintWorks: (String) -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            initBottom(R.layout.dialog_complaint_works)
            findViewById<View>(R.id.ivClose).clickNoRepeat { view1 ->
                dismiss()
            }
            findViewById<EditText>(R.id.etContent).apply {
                // Re-evaluated after every edit so the confirm button and the character counter
                // always reflect the current text.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Enabled only at five or more characters after trimming: "  abc  " trims
                        // to 3 and leaves the button disabled, while "abcde" enables it.
                        this@showDialog.findViewById<CommonTextView>(R.id.tvDialogConfirm).isEnabled =
                            s.toString().trim().length >= 5
                        // The counter uses the untrimmed length, so spaces count toward the number
                        // shown through count_300.
                        this@showDialog.findViewById<TextView>(R.id.tvContentCount).text =
                            String.format(activity.getString(R.string.count_300), s.toString().length)
                    }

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

                })
            }.also { etContent ->
                findViewById<View>(R.id.tvDialogConfirm).clickNoRepeat {
                    // Re-checks the length at click time through textString(), so a short text
                    // shows the rule_complaint toast instead of calling the callback.
                    if (etContent.textString().length < 5) {
                        ToastUtils.show(R.string.rule_complaint)
                    } else {
                        complaintWorks.invoke(etContent.textString())
                    }
                    // Runs on both branches, so the sheet closes after the click whether or not
                    // the text was submitted.
                    dismiss()
                }
            }

            setOnDismissListener {
                activity.hideDialog()
                if (goDialog.hasObservers()) {
                    goDialog.value = false
                    goDialog.removeObservers(activity)
                }
            }
        }
        if (goDialog.hasObservers()) {
            goDialog.value = true
        }
    }

    /**
     * 输入作品描述弹窗
     */
    fun inputWorksTitle(
        activity: BaseActivity<*, *>,
        text: String,
        onTitle: (String) -> Unit
    ) {
        activity.showDialog {
            initBottom(R.layout.dialog_input_works_content)
            findViewById<View>(R.id.ivClose).clickNoRepeat {
                dismiss()
            }
            findViewById<EditText>(R.id.etContent).apply {
                // The initial text is set before the TextWatcher is attached, so that setup does
                // not trigger the watcher.
                setTextSelection(text)
                // Because the watcher misses the initial text, the button's enabled state is
                // computed here from it: "a " trims to length 1 and starts disabled.
                this@showDialog.findViewById<CommonTextView>(R.id.tvDialogConfirm).isEnabled =
                    text.trim().length >= 2
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        this@showDialog.findViewById<CommonTextView>(R.id.tvDialogConfirm).isEnabled =
                            s.toString().trim().length >= 2
                    }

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

                })
            }.also { etContent ->
                findViewById<View>(R.id.tvDialogConfirm).clickNoRepeat {
                    // The minimum here is 2, matching the enabling rule; a shorter text shows
                    // rule_works_des and is not passed to onTitle.
                    if (etContent.textString().length < 2) {
                        ToastUtils.show(R.string.rule_works_des)
                    } else {
                        onTitle.invoke(etContent.textString())
                    }
                    dismiss()
                }
            }

        }
    }

    fun showWorksProgress(
        activity: BaseActivity<*, *>,
        worksBean: WorksBean,
        views: (Dialog, View, TextView, Float) -> Unit,
        onDismiss: () -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        // Chooses the image or video download title from worksBean.info.isImage; everything else
        // is delegated unchanged.
        showProgress(
            activity,
            if (worksBean.info.isImage) R.string.download_ing_img else R.string.download_ing_video,
            views,
            onDismiss,
            dialogLiveData
        )

    }

    /**
     * 显示进度弹窗
     */
    private fun showProgress(
        activity: BaseActivity<*, *>,
        title: Int,
        views: (Dialog, View, TextView, Float) -> Unit,
        onDismiss: () -> Unit,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        // Same LiveData handshake as the other dialogs, but here the false emission sits inside
        // the dismiss listener, which is registered only after measurement.
        val goDialog = UnPeekLiveData<Boolean>()
        dialogLiveData.invoke(goDialog)
        activity.showDialog {
            init(R.layout.dialog_progress)
            // Back press can close the dialog, but a touch outside cannot.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            findViewById<TextView>(R.id.tvProgressTitle).setText(title)
            // Work that needs rootTwo's measured width waits for this callback, so views, the
            // px-per-percent value and the dismiss listener all exist only once layout has
            // happened.
            findViewById<View>(R.id.rootTwo).getWidthHeight { oneWidth, oneHeight ->
                val finalWidth = oneWidth.toInt()
                //进度条
                findViewById<View>(R.id.vProgress).apply {
                }.also { v ->
                    val progress = findViewById<TextView>(R.id.tvProgress)
                    // Passes the dialog, the bar view, the percentage label and the width of one
                    // percent: a 600px rootTwo gives 6.0, so 45% maps to 270px.
                    views.invoke(this, v, progress, finalWidth.div(100f))
                    // Registered inside the measurement callback, so a dismissal before layout
                    // completes skips hideDialog, the false emission and onDismiss.
                    setOnDismissListener {
                        activity.hideDialog()
                        if (goDialog.hasObservers()) {
                            goDialog.value = false
                            goDialog.removeObservers(activity)
                        }
                        // Runs after the LiveData cleanup, so the caller's onDismiss sees the
                        // dialog already reported as closed.
                        onDismiss.invoke()
                    }
                }
            }
        }
        if (goDialog.hasObservers()) {
            goDialog.value = true
        }
    }

    /**
     * 显示更新弹窗
     * 需要先确认
     */
    fun updateVersion(
        activity: BaseActivity<*, *>,
        versionBean: AppVersionBean,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        //版本校验
        if (versionBean.versionNo.isNewVersion()) {
            // The dialog and LiveData are created only when isNewVersion reports the server's
            // versionNo as newer; otherwise the function does nothing.
            val goDialog = UnPeekLiveData<Boolean>()
            dialogLiveData.invoke(goDialog)
            DownDialog.newDialog(activity) {
                init(DialogUpdateBinding.bind(View.inflate(activity, R.layout.dialog_update, null))) { bind ->
                    if (versionBean.isUpdate == "1") {//强制更新
                        // A value of "1" makes the update mandatory: neither back press nor an
                        // outside touch can close the dialog.
                        this.setCanceledOnTouchOutside(false)
                        this.setCancelable(false)
                    } else {
                        // For optional updates the dialog can be cancelled by back press;
                        // outside-touch behaviour is left at the DownDialog default.
                        this.setCancelable(true)
                    }
                    // The download state flags live inside this measurement callback, so they are
                    // fresh for each dialog and shared only by the click handler and download
                    // callbacks below.
                    bind.rootTwo.getWidthHeight { oneWidth, oneHeight ->
                        var filePath = ""
                        var isLoading = false
                        var suc = false
                        // The APK name comes from currentTimeMills, so downloads started at
                        // different milliseconds get different file names.
                        val fileName = "$currentTimeMills.apk"
                        // One percent of rootTwo's width: a 500px row gives 5.0, so DownDialog can
                        // draw 30% as 150px.
                        val finalWidth = oneWidth.toInt()
                        //设置按照百分比展示进度
                        this.setOneProgressWidth(finalWidth.div(100f))
                        //设置进度条显示view
                        this.setProgressView(bind.vProgress)
                        //设置进度文案显示view
                        this.setProgressTextView(bind.tvProgress)
                        // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only
                        // from API 24 (N); older devices use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bind.tvUpdateContent.text =
                                Html.fromHtml(versionBean.updateContent, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            bind.tvUpdateContent.text = Html.fromHtml(versionBean.updateContent)
                        }
                        // Mandatory updates also hide both close controls, in line with the
                        // non-cancellable settings above.
                        if (versionBean.isUpdate == "1") {
                            bind.vClose.gone()
                            bind.ivClose.gone()
                        }
                        bind.ivClose.setOnClickListener {
                            this.dismiss()
                        }
                        // One button drives three states: install once the download succeeded,
                        // toast while it is downloading, otherwise start or retry the download.
                        bind.tvUpdateBtn.clickNoRepeat {
                            // Installs from the path received in setOnSuc; suc is true only after
                            // a successful download.
                            if (suc) {
                                AppUtils.installApp(filePath)
                                ToastUtils.show(R.string.install_new_app)
                            } else if (isLoading) {
                                ToastUtils.show(R.string.downloading_new_app)
                                //设置是否可被点击外部取消，true开启，false禁止。
                                this.setCanceledOnTouchOutside(false)
                            } else {
                                // Set before startDown so a second click during the download takes
                                // the isLoading branch instead of starting another download.
                                isLoading = true
                                bind.tvProgressTitle.setText(R.string.downloading_new_app)
                                this.setCanceledOnTouchOutside(false)
                                // Success stores the path and switches the button to install;
                                // failure clears both flags so the next click starts a new
                                // download.
                                this.setOnSuc { filePath1 ->
                                    filePath = filePath1
                                    suc = true
                                    isLoading = false
                                    bind.tvUpdateBtn.setText(R.string.now_install)
                                    bind.tvProgressTitle.setText(R.string.down_suc_click_install)
                                }.setOnFail {
                                    suc = false
                                    isLoading = false
                                    bind.tvProgressTitle.setText(R.string.down_fail_click_try)
                                    this.setCanceledOnTouchOutside(false)
                                }.startDown(versionBean.downloadApk, fileName)
                                // The progress row is shown only once a download has been started.
                                bind.rootTwo.visible()
                            }
                        }
                    }
                }
                // Repeats the progress setup through the dialog's own findViewById, registering
                // the same views and per-percent width again once rootTwo is measured.
                this.findViewById<View>(R.id.tvProgressTitle).apply {
                }.also {
                    this.findViewById<View>(R.id.rootTwo)
                        .getWidthHeight { oneWidth, oneHeight ->
                            val finalWidth = oneWidth.toInt()
                            //设置按照百分比展示进度
                            this.setOneProgressWidth(finalWidth.div(100f))
                            //设置进度条显示view
                            this.setProgressView(this.findViewById(R.id.vProgress))
                            //设置进度文案显示view
                            this.setProgressTextView(this.findViewById(R.id.tvProgress))
                        }
                }
                // Set outside the binding callback, so hideDialog and the false emission run for
                // every dismissal, including the close icon on optional updates.
                this.setOnDismissListener {
                    activity.hideDialog()
                    if (goDialog.hasObservers()) {
                        goDialog.value = false
                        goDialog.removeObservers(activity)
                    }
                }
                // The activity shows the dialog only after all listeners are attached; true is
                // emitted afterwards.
                activity.showDialog(this)
                if (goDialog.hasObservers()) {
                    goDialog.value = true
                }
            }
        }
    }

    /**
     * 显示更新弹窗
     * 需要先确认
     */
    fun updateNewVersion(
        activity: BaseActivity<*, *>,
        versionBean: AppVersionBean,
        dialogLiveData: (UnPeekLiveData<Boolean>) -> Unit = {},
    ) {
        //版本校验
        if (versionBean.versionNo.isNewVersion()) {
            val goDialog = UnPeekLiveData<Boolean>()
            dialogLiveData.invoke(goDialog)
            DownDialog.newDialog(activity) {
                // Same flow as updateVersion but with the improvement layout, which adds a
                // progress bar view and a version label.
                init(DialogUpdateImprovementBinding.bind(View.inflate(activity, R.layout.dialog_update_improvement, null))) { bind ->
                    if (versionBean.isUpdate == "1") {//强制更新
                        this.setCanceledOnTouchOutside(false)
                        this.setCancelable(false)
                    } else {
                        this.setCancelable(true)
                    }
                    bind.rootTwo.getWidthHeight { oneWidth, oneHeight ->
                        var filePath = ""
                        var isLoading = false
                        var suc = false
                        val fileName = "$currentTimeMills.apk"
                        val finalWidth = oneWidth.toInt()
                        //设置按照百分比展示进度
                        this.setOneProgressWidth(finalWidth.div(100f))
                        //设置进度条显示view
                        this.setProgressView(bind.vProgress)
                        //设置进度文案显示view
                        this.setProgressTextView(bind.tvProgress)
                        // Also registers the layout's progress bar view with DownDialog, beyond
                        // the progress view and label that updateVersion registers.
                        this.setProgressBar(bind.vProgressBar)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bind.tvUpdateContent.text =
                                Html.fromHtml(versionBean.updateContent, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            bind.tvUpdateContent.text = Html.fromHtml(versionBean.updateContent)
                        }
                        // Shows the server's versionNo as plain text next to the HTML changelog.
                        bind.tvUpdateVersion.text = versionBean.versionNo
                        // Only ivClose is hidden for mandatory updates; this layout is not given a
                        // vClose to hide.
                        if (versionBean.isUpdate == "1") {
                            bind.ivClose.gone()
                        }
                        bind.ivClose.setOnClickListener {
                            this.dismiss()
                        }
                        bind.tvUpdateBtn.clickNoRepeat {
                            // The progress container becomes visible on every click, before the
                            // state branch runs, so it appears even when the click only installs.
                            bind.llProgressContainer.visible()
                            if (suc) {
                                AppUtils.installApp(filePath)
                                ToastUtils.show(R.string.install_new_app)
                            } else if (isLoading) {
                                ToastUtils.show(R.string.downloading_new_app)
                                //设置是否可被点击外部取消，true开启，false禁止。
                                this.setCanceledOnTouchOutside(false)
                            } else {
                                isLoading = true
                                bind.tvProgressTitle.setText(R.string.downloading_new_app)
                                this.setCanceledOnTouchOutside(false)
                                this.setOnSuc { filePath1 ->
                                    filePath = filePath1
                                    suc = true
                                    isLoading = false
                                    bind.tvUpdateBtn.setText(R.string.now_install)
                                    bind.tvProgressTitle.setText(R.string.down_suc_click_install)
                                }.setOnFail {
                                    suc = false
                                    isLoading = false
                                    bind.tvProgressTitle.setText(R.string.down_fail_click_try)
                                    this.setCanceledOnTouchOutside(false)
                                }.startDown(versionBean.downloadApk, fileName)
                                bind.rootTwo.visible()
                            }
                        }
                    }
                }
                // Repeats the progress setup after rootTwo is measured, without the extra progress
                // bar that the binding callback registered.
                this.findViewById<View>(R.id.tvProgressTitle).apply {
                }.also {
                    this.findViewById<View>(R.id.rootTwo)
                        .getWidthHeight { oneWidth, oneHeight ->
                            val finalWidth = oneWidth.toInt()
                            //设置按照百分比展示进度
                            this.setOneProgressWidth(finalWidth.div(100f))
                            //设置进度条显示view
                            this.setProgressView(this.findViewById(R.id.vProgress))
                            //设置进度文案显示view
                            this.setProgressTextView(this.findViewById(R.id.tvProgress))
                        }
                }
                this.setOnDismissListener {
                    activity.hideDialog()
                    if (goDialog.hasObservers()) {
                        goDialog.value = false
                        goDialog.removeObservers(activity)
                    }
                }
                // Shown through the activity after the dismiss listener is attached, then true is
                // emitted to any observer.
                activity.showDialog(this)
                if (goDialog.hasObservers()) {
                    goDialog.value = true
                }
            }
        }
    }

    fun showInputWalletAddress(
        activity: BaseActivity<*, *>,
        text: String,
        onSubmitted: (String) -> Unit
    ) {
        // Unlike most dialogs here, this one uses no LiveData and sets no dismiss listener.
        activity.showDialog {
            initBottom(R.layout.dialog_input_wallet_address)
            val etWalletAddress = findViewById<EditText>(R.id.etWalletAddress)
            // Pre-fills the field with the given text through setTextSelection.
            etWalletAddress.setTextSelection(text)
            findViewById<View>(R.id.tvSubmit).clickNoRepeat {
                // The trimmed text is validated by MyUtil.isValidTRC20Address; an invalid value
                // shows a toast and keeps the dialog open.
                val value = etWalletAddress.textString().trim()
                if (MyUtil.isValidTRC20Address(value).not()) {
                    ToastUtils.show(R.string.require_trc_20)
                } else {
                    // Only a valid trimmed address reaches onSubmitted, and the dialog closes only
                    // on this branch.
                    onSubmitted.invoke(value)
                    dismiss()
                }
            }
            findViewById<View>(R.id.tvPaste).clickNoRepeat {
                // A blank clipboard leaves the field unchanged instead of clearing the user's
                // input.
                val clipboard = MyUtil.getClipboardContent(activity)
                if (clipboard.isBlank().not()) {
                    etWalletAddress.setText(clipboard)
                }
            }
            // Sets the window gravity to center after initBottom has set up the layout.
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * 显示提现弹窗
     */
    fun showCashWithdraw(activity: BaseActivity<*, *>) {
        activity.showDialog {
            initBottom(R.layout.dialog_withdraw_telegram)
            // Formats withdrawal_telegram with AppLiveData.financeTelegram, so the text shows
            // whatever value is cached when the dialog opens.
            findViewById<TextView>(R.id.tvTelegram)
                .setText(activity.getString(R.string.withdrawal_telegram, AppLiveData.financeTelegram))
            findViewById<View>(R.id.tvOpenTelegram).clickNoRepeat {
                // Dismisses before MyUtil.openTelegram, so the dialog is already closing when the
                // activity hands off.
                dismiss()
                MyUtil.openTelegram(activity)
            }
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * 显示充值支付作品弹窗选择
     */
    fun showChargePayWork(activity: BaseActivity<*, *>, onTopUp: () -> Unit, onPurchase: () -> Unit) {
        // Gives two choices, each running its callback and then dismissing; the choice is reported
        // only through onTopUp or onPurchase.
        activity.showDialog {
            initBottom(R.layout.dialog_charge_pay_work)
            findViewById<View>(R.id.btnTopUp).clickNoRepeat {
                onTopUp.invoke()
                dismiss()
            }
            findViewById<View>(R.id.btnPay).clickNoRepeat {
                onPurchase.invoke()
                dismiss()
            }
            window?.setGravity(Gravity.CENTER)
        }
    }

    /**
     * 支付渠道无法提供支付服务弹窗
     */
    fun showPaymentServiceNotAvailable(activity: BaseActivity<*, *>) {
        // Same structure as showCashWithdraw, but with the finance_offline_content text and
        // layout, still formatted with AppLiveData.financeTelegram.
        activity.showDialog {
            initBottom(R.layout.dialog_finance_service_offline)
            findViewById<TextView>(R.id.tvTelegram)
                .setText(activity.getString(R.string.finance_offline_content, AppLiveData.financeTelegram))
            findViewById<View>(R.id.tvOpenTelegram).clickNoRepeat {
                dismiss()
                MyUtil.openTelegram(activity)
            }
            window?.setGravity(Gravity.CENTER)
        }
    }


}
