/*
 * Displays one notice handed over as a Parcelable extra. newInstance stores the NoticeBean under
 * the key "data" and starts the activity, and initView reads it back to fill the title, the
 * creation time and the HTML-rendered content. A long press on the content copies the unrendered
 * noticeContent string to the clipboard and shows a toast.
 */
package com.garmemex.ml.tf.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.Toast
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.base.BaseActivity
import com.garmemex.ml.tf.data.response.NoticeBean
import com.garmemex.ml.tf.databinding.ActivityNoticeDetailBinding
import com.garmemex.ml.tf.ui.viewmodel.MsgViewModel

class NoticeDetailActivity : BaseActivity<MsgViewModel, ActivityNoticeDetailBinding>() {
    /**
     * This is assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noticeBean: NoticeBean


    override fun showToolBar(): Boolean {
        return true
    }

    companion object {
        fun newInstance(context: Context, data: NoticeBean) {
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The key must match the one used in newInstance; if the extra is absent, the !! throws a
        // NullPointerException during setup.
        noticeBean = intent.getParcelableExtra<NoticeBean>("data")!!
        mToolbar.hideCenterTitle()
        mToolbar.disableUnderline()
        mBind.apply {
            tvNoticeTitle.text = noticeBean.noticeTitle
            tvNoticeCreateAt.text = noticeBean.createTime
            tvNoticeContent.text = Html.fromHtml(noticeBean.noticeContent)
            // LinkMovementMethod makes the links in the rendered HTML respond to taps.
            tvNoticeContent.movementMethod = LinkMovementMethod.getInstance()
            tvNoticeContent.setOnLongClickListener {
                copyTextToClipboard(it.context, noticeBean.noticeContent)
                // Returning true consumes the long press, so no further long-click handling runs.
                true
            }
        }
    }

    private fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label comes from resources, and the copied text is the raw markup rather than
        // what is displayed.
        val clip = ClipData.newPlainText(getString(R.string.copied_text), text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(R.string.link_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }
}
