/*
 * Wraps a fixed knob look in a callable that takes a SliderState, so it can be passed wherever a
 * slider knob slot is expected.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable

class SliderKnobLambda(
    private val interactionSource: MutableInteractionSource,
    private val colors: SliderColors,
    private val enabled: Boolean
) {
    /**
     * The slider state is ignored; the knob depends only on the constructor's interaction source,
     * colours and enabled flag.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(sliderState: SliderState) {
        SliderDefaults.Knob(
            interactionSource = interactionSource,
            colors = colors,
            enabled = enabled
        )
    }
}
