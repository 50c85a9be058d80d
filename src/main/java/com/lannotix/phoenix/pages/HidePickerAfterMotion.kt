/*
 * Waits the theme's short1 motion duration, in milliseconds, then hides the picker.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.models.ThemeRegistry
import kotlinx.coroutines.delay

internal suspend fun hidePickerAfterMotion(
    showPicker: MutableState<Boolean>,
) {
    val durationBasedTransitionSpec =
        ThemeRegistry.instance.sys.motion.duration.short1.toLong()
    // Cancellation during this wait leaves showPicker unchanged.
    delay(durationBasedTransitionSpec)
    showPicker.value = false
}
