package io.microshow.rxffmpeg

import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.concurrent.thread

// Plain stand-in for RxFFmpeg (native ffmpeg, not available): it runs no ffmpeg and draws no overlay. It
// copies the input named by the first -i to the output file (the command's last argument) on a
// background thread, reporting the copied share as progress, then finish.
class RxFFmpegInvoke private constructor() {

    fun runCommandRxJava(commands: Array<String>) = Run(commands)

    class Run(private val commands: Array<String>) {

        // Nothing can stop a run once it has started, and onCancel is never called. The library's
        // runs, by contrast, can be cancelled through the subscriber.
        fun subscribe(subscriber: RxFFmpegSubscriber) {
            val main = Handler(Looper.getMainLooper())
            val start = System.currentTimeMillis()
            thread {
                try {
                    val input = File(commands[commands.indexOf("-i") + 1])
                    val total = input.length().coerceAtLeast(1)
                    input.inputStream().use { ins ->
                        File(commands.last()).outputStream().use { out ->
                            val buffer = ByteArray(64 * 1024)
                            var copied = 0L
                            var last = -1
                            var read = ins.read(buffer)
                            while (read >= 0) {
                                out.write(buffer, 0, read)
                                copied += read
                                val progress = (copied * 100 / total).toInt()
                                if (progress != last) {
                                    last = progress
                                    val time = System.currentTimeMillis() - start
                                    main.post { subscriber.onProgress(progress, time) }
                                }
                                read = ins.read(buffer)
                            }
                        }
                    }
                    main.post { subscriber.onFinish() }
                } catch (e: Exception) {
                    main.post { subscriber.onError(e.message.orEmpty()) }
                }
            }
        }
    }

    companion object {
        private val instance = RxFFmpegInvoke()

        fun getInstance() = instance
    }
}
