/*
 * Turns a camera recording outcome into one React Native callback call, with the shape chosen by
 * kind at construction. Kind 0 casts the value to Video and passes a result map first and null
 * second. Any other kind casts it to CameraError and passes null first and an error map built from
 * its code and message second.
 */
package app.camera.callbacks

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.WritableMap
import com.mrousavy.camera.core.CameraError
import com.mrousavy.camera.core.types.Video
import com.mrousavy.camera.react.utils.makeErrorMap

class RecordingResultCallback(
    /** 0=onRecorded, 1=onError. */
    private val kind: Int,
    private val callback: Callback,
) : (Any?) -> Unit {
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> { // onRecorded
                val video = v as Video
                val videoResult: WritableMap = Arguments.createMap()
                videoResult.putString("path", video.path)
                // Milliseconds become seconds as a double, so 2500 ms is sent as 2.5.
                videoResult.putDouble("duration", video.durationMs / 1000.0)
                videoResult.putInt("width", video.size.width)
                videoResult.putInt("height", video.size.height)
                callback.invoke(videoResult, null)
            }

            else -> { // onError
                val error = v as CameraError
                callback.invoke(null, makeErrorMap(error.code, error.message))
            }
        }
    }
}
