/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.garmemex.ml.tf.ui.viewmodel

import me.hgj.mvvmhelper.base.BaseViewModel

class TestViewModel : BaseViewModel()
