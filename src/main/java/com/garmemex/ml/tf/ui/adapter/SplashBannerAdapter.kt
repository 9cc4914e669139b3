/*
 * Declares SplashBannerAdapter as an empty class, with no body or supertype.
 */
package com.garmemex.ml.tf.ui.adapter

class SplashBannerAdapter
