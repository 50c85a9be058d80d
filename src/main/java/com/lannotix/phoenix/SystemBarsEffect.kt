/*
 * Sets the activity's status bar colour and icon contrast after each successful composition,
 * skipping layout previews.
 */
package com.lannotix.phoenix

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun SystemBarsEffect(
    color: Color,
    isDark: Boolean,
) {
    val view = LocalView.current
    if (view.isInEditMode) return
    SideEffect {
        // Assumes the view's context is an Activity; any other context fails this cast.
        val window = (view.context as Activity).window
        window.statusBarColor = color.toArgb()
        // A light appearance means dark icons, so a dark bar asks for the opposite.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !isDark
    }
}
