/*
 * Serializable style for a slider icon; its default colour is computed by HashCombiner.iconColour
 * from the theme registry.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as defaultTokens

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class SliderIcon(val colour: Colour = HashCombiner.iconColour(defaultTokens))
