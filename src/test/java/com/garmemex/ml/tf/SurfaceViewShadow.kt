/*
 * Gives every shadowed SurfaceView one fixed holder, so getHolder returns the same object on every
 * call and getSurface is never null.
 */
package com.garmemex.ml.tf

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Robolectric's SurfaceView holder answers getSurface() with null, where Android's always holds a Surface;
 * this one holds a released (invalid) Surface, as a SurfaceView does before it is drawn. Registered in robolectric.properties.
 */
@Implements(SurfaceView::class)
class SurfaceViewShadow : ShadowSurfaceView() {
    private val holder = object : FakeSurfaceHolder() {
        // The Surface is created once per shadow and released at once, so every getSurface call
        // returns the same invalid Surface.
        private val surface = Surface(SurfaceTexture(false)).apply { release() }
        override fun getSurface() = surface
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder
}
