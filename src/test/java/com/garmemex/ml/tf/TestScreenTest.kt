/*
 * Starts TestActivity and expects it to download one encrypted video segment into the download
 * folder as adc.ts and write its decryption as adcdecrypt.ts. The test decrypts the same segment
 * itself with AES-CBC and compares both files with it byte for byte.
 */
package com.garmemex.ml.tf

import android.content.Intent
import com.garmemex.ml.tf.ui.activity.TestActivity
import me.hgj.mvvmhelper.ext.pathDownload
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class TestScreenTest {
    @After
    fun close() = closeAll()

    @Test
    fun downloadsAndDecryptsSegment() {
        Backend.start()
        start(Intent(app, TestActivity::class.java))
        val segment = URL("https://media.example/CXO09LfbQuiN12hl6GhvWg/video-0.ts").readBytes()
        // the media host (stubs/server) encrypts with its own key and a zero IV
        val expected = Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.getDecoder().decode("07xlSEd6j+5i3kukY74ioc=="), "AES"), IvParameterSpec(ByteArray(16)))
            doFinal(segment)
        }
        val plain = File(pathDownload + "adcdecrypt.ts")
        // Waits on the length first, because the file can exist and grow while being written.
        // Contents are compared only once it reaches the expected size.
        waitUntil("segment decrypted") { plain.length() == expected.size.toLong() }
        assertArrayEquals(segment, File(pathDownload + "adc.ts").readBytes())
        assertArrayEquals(expected, plain.readBytes())
    }
}
