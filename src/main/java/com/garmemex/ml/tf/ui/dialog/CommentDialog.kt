/*
 * Shows a list of comments in a dialog pinned to the bottom of the screen at full width and fixed
 * height. onCreate sets the frameless theme, onCreateView sizes and places the dialog window, and
 * onViewCreated hooks up the drag header, the RecyclerView, the per-row click handlers and the
 * rows the adapter shows. Row clicks are routed by the id of the tapped child view, and the expand
 * and hide actions hand the row position back to the adapter.
 */
package com.garmemex.ml.tf.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.garmemex.ml.tf.R
import com.garmemex.ml.tf.app.widget.DraggableView
import com.garmemex.ml.tf.data.response.WorksCommentListBean
import com.garmemex.ml.tf.ui.activity.UserActivity
import com.garmemex.ml.tf.ui.adapter.WorksCommentAdapter
import com.garmemex.ml.tf.ui.viewmodel.WorksViewModel
import me.hgj.mvvmhelper.ext.dp2px

class CommentDialog : DialogFragment() {

    private val mAdapter = WorksCommentAdapter()

    private val viewModel = WorksViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog theme
        setStyle(STYLE_NO_FRAME, R.style.commonDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // dialog!! relies on DialogFragment having created its dialog before onCreateView; with
        // showsDialog off there is no dialog and this line throws.
        dialog!!.setCanceledOnTouchOutside(true) //外部点击可关闭
        val root = inflater.inflate(R.layout.dialog_comment, container, false)
        val window = dialog!!.window!!
        // A transparent background and zero decor padding let the inflated layout reach the window
        // edges instead of sitting inside the theme's default frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.decorView.setPadding(0, 0, 0, 0)

        //设置window的宽高
        val wlp = window.getAttributes()
        wlp.gravity = Gravity.BOTTOM

        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A fixed height from 450f.dp2px() keeps the sheet the same size however many comments are
        // loaded.
        wlp.height = 450f.dp2px()
        window.attributes = wlp

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header gets the dialog's root view and a callback that dismisses the dialog; when
        // that callback runs is decided by DraggableView.
        view.findViewById<DraggableView>(R.id.dvHead).changeY(this.requireView()) {
            dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.rvComment)
        rv.adapter = mAdapter
        rv.layoutManager = LinearLayoutManager(requireActivity())


        // Each handler is keyed by a child view id, and position is the row's index in the
        // adapter's list.
        mAdapter.addOnItemChildClickListener(R.id.ivUserAvatar) { adapter, view, position ->
            ToastUtils.show(position.toString() + "ivUserAvatar")
            UserActivity.newInstance(this.requireContext(), 0L)
        }
        mAdapter.addOnItemChildClickListener(R.id.tvReplyComment) { adapter, view, position ->
            ToastUtils.show(position.toString() + "tvReplyComment")
        }
        mAdapter.addOnItemChildClickListener(R.id.ivUserCommentLike) { adapter, view, position ->
            ToastUtils.show(position.toString() + "ivUserCommentLike")

        }
        mAdapter.addOnItemChildClickListener(R.id.tvUserReplyCommentCount) { adapter, view, position ->
            ToastUtils.show(position.toString() + "tvUserReplyCommentCount")
            // The tapped row's position is passed to pageAdd; the hide handler below passes it to
            // pageZero.
            mAdapter.pageAdd(position)
        }
        mAdapter.addOnItemChildClickListener(R.id.tvHideCommentChild) { adapter, view, position ->
            ToastUtils.show(position.toString() + "tvHideCommentChild")
            mAdapter.pageZero(position)
        }

        // Builds 16 top-level entries where entry i gets i children; 0..i-1 is empty for i = 0, so
        // entry 0 has none, entry 15 has 15, and there are 120 children in total.
        val mList = arrayListOf<WorksCommentListBean>()
        for (i in 0..15) {
            val mCommentBean = WorksCommentListBean()
            val mCommentChildList = arrayListOf<WorksCommentListBean>()
            for (j in 0..i - 1) {
                mCommentChildList.add(WorksCommentListBean())
            }
            mCommentBean.subList(mCommentChildList)
            mList.add(mCommentBean)
        }
        mAdapter.submitList(mList)
    }
}
