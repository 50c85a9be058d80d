/*
 * Hides the scroll bubble after waiting the theme's short1 motion duration, which delay reads as
 * milliseconds.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState

import com.lannotix.phoenix.models.ThemeRegistry

import kotlinx.coroutines.delay

suspend fun hideBubbleAfterDelay(isBubbleVisible: MutableState<Boolean>) {
    delay(ThemeRegistry.instance.sys.motion.duration.short1.toLong())
    isBubbleVisible.value = false
}
