/*
 * Press handler for tap detection that passes each press position to the SliderState's onPress and
 * ignores the press scope.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class SliderTapPressLambda(private val state: SliderState) : suspend PressGestureScope.(Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        state.onPress(offset)
    }
}
