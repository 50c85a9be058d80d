/*
 * Picks one asynchronous step by kind and returns its future so it can be chained: kinds 0 and 1
 * read a capture pipeline from target, and any other kind calls target as a function of the input.
 */
package app.callback

import androidx.camera.core.imagecapture.CameraCapturePipeline
import androidx.camera.core.impl.utils.futures.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.functions.Function1

/**
 * Chains capture steps: pre-capture, post-capture, or a plain function, chosen by [kind].
 */
class CaptureChainFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : AsyncFunction<Any?, Any?> {

    override fun apply(input: Any?): ListenableFuture<Any?> {
        return when (kind) {
            0 -> {
                (target as ListenableFuture<CameraCapturePipeline>).get()
                    .invokePreCapture() as ListenableFuture<Any?>
            }

            1 -> {
                (target as ListenableFuture<CameraCapturePipeline>).get()
                    .invokePostCapture() as ListenableFuture<Any?>
            }

            else -> {
                (target as Function1<Any?, ListenableFuture<Any?>>).invoke(input)
            }
        }
    }
}
