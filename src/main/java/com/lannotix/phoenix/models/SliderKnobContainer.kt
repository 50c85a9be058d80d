/*
 * Serializable style for a slider knob container, defaulting to the registry's container_none
 * colour and full corner shape.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as defaultTokens

import kotlinx.serialization.Serializable

@Serializable
data class SliderKnobContainer(
    val colour: Colour = defaultTokens.sys.colour.container_none,
    val shape: Corner = defaultTokens.sys.shape.corner.full
)
