package com.garmemex.ml.tf

import android.content.Intent
import com.garmemex.ml.tf.app.util.AESDecryption
import com.garmemex.ml.tf.ui.activity.TestActivity
import me.hgj.mvvmhelper.ext.pathDownload
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    @After
    fun close() = closeAll()

    @Test
    fun downloadsSegmentAndSkipsItUndecrypted() {
        Backend.start()
        start(Intent(app, TestActivity::class.java))
        val segment = URL("https://media.example/CXO09LfbQuiN12hl6GhvWg/video-0.ts").readBytes()
        val ts = File(pathDownload + "adc.ts")
        waitUntil("segment download") { ts.length() == segment.size.toLong() }
        assertArrayEquals(segment, ts.readBytes())
        // AESDecryption.keyString is a redacted placeholder: decryption fails and decryptList skips the segment
        assertFalse(File(pathDownload + "adcdecrypt.ts").exists())
        assertEquals(emptyList<String>(), AESDecryption.decryptList(listOf(ts.path)))
    }
}
