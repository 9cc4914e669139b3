package com.garmemex.ml.tf.data.response
