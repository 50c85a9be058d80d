/*
 * Tracks a vertical drag as a fraction from 0 to 1 in state. Each pixel adds 1/1000, clamped to
 * 0..1. A step that would land below 0.5 instead snaps the fraction to 0 and reports 0. On release
 * the fraction settles at 1 if it is above 0.5, otherwise at 0, and the callback gets that value.
 */
package com.lannotix.account.ui

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.accountDragGesture(
    state: MutableState<Float>,
    callback: (Float) -> Unit
) {
    detectVerticalDragGestures(
        onDragEnd = {
            if (state.value > 0.5f) {
                state.value = 1f
                callback(1f)
            } else {
                state.value = 0f
                callback(0f)
            }
        },
        onVerticalDrag = { change: PointerInputChange, dragAmount: Float ->
            if ((state.value + (dragAmount / 1000)).coerceIn(
                    0f,
                    1f
                ) < 0.5f
            ) {
                // For example, at 0.6 a drag of -150 gives 0.45, so the state drops to 0 instead
                // of 0.45.
                state.value = 0f
                callback(0f)
            } else {
                // Moves that stay at 0.5 or above only update the state and do not call back.
                state.value = (state.value + (dragAmount / 1000f)).coerceIn(
                    0f,
                    1f
                )
            }
            change.consume()
        }
    )
}
