/*
 * Declares a callback that opens feedback for a URL, with an optional screenshot file.
 */
package com.lannotix.core.bridge

import android.content.Context
import java.io.File

interface ScreenShotFeedbackBridge {
    fun openFeedbackFromScreenShot(context: Context, url: String, imageFile: File?, isRNScreen: Boolean? = false)
}
