/*
 * Serializable style for a slider's active track; when omitted, colour and shape take the
 * registry's secondary colour and full corner.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as defaultTokens

import kotlinx.serialization.Serializable

@Serializable
data class SliderActiveTrack(
    val colour: Colour = defaultTokens.sys.colour.secondary,
    val shape: Corner = defaultTokens.sys.shape.corner.full
)
