/*
 * Acts as the cleanup result of a Compose DisposableEffect. On dispose it makes the window fit
 * system windows again, clears the no-limits layout flag and shows the status bars.
 */
package com.lannotix.account.ui.socialprofile

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat

class WindowDecorRestoreEffect(private val window: Window?) :
    DisposableEffectResult {
    override fun dispose() {
        // Restore the default window layout when leaving
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Show status bars
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.apply {
                    show(android.view.WindowInsets.Type.statusBars())
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
        }
    }
}
