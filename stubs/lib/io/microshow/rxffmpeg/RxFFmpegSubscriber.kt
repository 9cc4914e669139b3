package io.microshow.rxffmpeg

// Stand-in for RxFFmpeg's RxFFmpegSubscriber: receives the run's progress and its end on the main thread.
abstract class RxFFmpegSubscriber {

    abstract fun onFinish()

    abstract fun onProgress(progress: Int, progressTime: Long)

    abstract fun onCancel()

    abstract fun onError(message: String)
}
