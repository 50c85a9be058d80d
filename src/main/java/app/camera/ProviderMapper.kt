/*
 * Wraps a Kotlin function as an androidx Function and casts its result to ProcessCameraProvider; a
 * null result passes through as null.
 */
package app.camera

import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider

class ProviderMapper(
    private val function: (Any?) -> Any?,
) : Function<Any?, ProcessCameraProvider?> {
    override fun apply(p0: Any?): ProcessCameraProvider? = function(p0) as ProcessCameraProvider?
}
