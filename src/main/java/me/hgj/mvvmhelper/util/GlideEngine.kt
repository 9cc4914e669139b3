/*
 * A lazily built, process-wide singleton, so create() always returns the same GlideEngine
 * instance.
 */
package me.hgj.mvvmhelper.util

import com.luck.picture.lib.engine.ImageEngine

/**
 * The image engine handed to the picture picker.
 */
class GlideEngine private constructor() : ImageEngine {
    companion object {
        private val instance by lazy { GlideEngine() }

        fun create(): GlideEngine = instance
    }
}
