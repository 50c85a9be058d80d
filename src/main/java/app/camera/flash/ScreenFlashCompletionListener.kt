/*
 * Completion callback for a screen flash that, while synchronized on flashWrapper.b, logs a
 * warning if pendingListener is null and then calls flashWrapper.b() either way.
 */
package app.camera.flash

import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.internal.ScreenFlashWrapper

class ScreenFlashCompletionListener(val flashWrapper: ScreenFlashWrapper) : ImageCapture.ScreenFlashListener {
    override fun onCompleted() {
        synchronized(flashWrapper.b) {
            if (flashWrapper.pendingListener == null) {
                Logger.w("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            flashWrapper.b()
        }
    }
}
