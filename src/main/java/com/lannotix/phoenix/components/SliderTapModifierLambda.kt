/*
 * Runs tap detection for a SliderState inside a pointer-input scope. A press forwards its position
 * to the state through SliderTapPressLambda, and a finished tap then closes the gesture on the
 * same state.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapModifierLambda(private val state: SliderState) {
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = SliderTapPressLambda(state),
            onTap = { offset ->
                onTapEnd(state, offset)
            }
        )
    }

    companion object {
        /**
         * Dispatching a zero raw delta before the gesture-end action ends the tap without moving
         * the value; the tap offset is unused because the press already passed it on.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onTapEnd(state: SliderState, offset: Offset) {
            state.dispatchRawDelta(0f)
            state.gestureEndAction()
        }
    }
}
