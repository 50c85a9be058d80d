/*
 * Copies a string from React Native to the system clipboard, replacing the current primary clip
 * with a plain-text clip.
 */
package com.lannotix.rn.modules

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NativeClipboard(val reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext!!) {
    @ReactMethod
    fun copyToClipboard(text: String) {
        // The constructor's !! already guarantees that reactContext is non-null, so this block
        // always runs.
        reactContext?.let {
            val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }
    }

    override fun getName() = "NativeClipboard"
}
