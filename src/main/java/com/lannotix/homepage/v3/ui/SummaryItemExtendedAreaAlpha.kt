/*
 * Reads expandedState once, then hides the area at once on collapse or shows it after a 200 ms
 * wait on expand.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun animateExtendedAreaAlpha(
	expandedState: MutableState<Boolean>,
	alphaState: MutableFloatState
) {
    val collapsed = !expandedState.value
    if (collapsed) {
        alphaState.floatValue = 0f
    } else {
        // Cancelling during this delay leaves alpha unchanged.
        delay(200)
        alphaState.floatValue = 1f
    }
}
