package com.garmemex.ml.tf.ui.fragment

import androidx.fragment.app.Fragment
import com.garmemex.ml.tf.R

/**
 * 发布按钮占位页, 不会切换到这里
 */
class EmptyFragment : Fragment(R.layout.lay_empty)
