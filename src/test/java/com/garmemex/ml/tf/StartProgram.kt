/*
 * Runs the app the way a user would, one screen at a time, and saves a picture of each. It
 * launches the launcher activity and waits until that screen has started another one or 10 seconds
 * have passed. It then draws the screen's window to a numbered PNG and follows on to the next
 * started activity, stopping at the first screen that starts none. Native graphics mode and fixed
 * qualifiers give real pixels at a set size.
 */
package com.garmemex.ml.tf

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program (README "Start"): the backend, then the launcher activity and every screen it goes on to,
 * each drawn to target/screens/N-Name.png. Not a test (surefire skips it unless named with -Dtest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartProgram {
    private val dir = File("target/screens")

    @Test
    fun start() {
        // Removes shots from earlier runs, so the folder holds only this run, numbered from 1.
        dir.deleteRecursively()
        dir.mkdirs()
        var screen = launch().get()
        var n = 1
        while (true) {
            // a screen is drawn once it starts the next one, or after it has run for 10 s
            val end = System.currentTimeMillis() + 10000
            waitUntil("${screen.javaClass.simpleName} to settle", 15) {
                shadowOf(screen).peekNextStartedActivity() != null || System.currentTimeMillis() > end
            }
            shot(screen, "${n++}-${screen.javaClass.simpleName}")
            // peek, unlike next, leaves the intent queued, so follow can still start it.
            if (shadowOf(screen).peekNextStartedActivity() == null) break
            screen = follow(screen).get()
        }
    }

    private fun shot(a: Activity, name: String) {
        val root = a.window.decorView
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is 0.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN ${a.javaClass.name} -> ${dir.path}/$name.png")
    }
}
