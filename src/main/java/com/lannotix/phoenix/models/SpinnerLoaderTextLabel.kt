/*
 * Serializable label style holding a colour and a font; when either is omitted at construction,
 * its default is computed from DesignTokens.
 */
package com.lannotix.phoenix.models

import helpers.HashCombiner
import kotlinx.serialization.Serializable
import typography.TypescaleDefaults

@Serializable
data class SpinnerLoaderTextLabel(
    val colour: Colour = HashCombiner.defaultLabelColour(DesignTokens),
    val type: Font = TypescaleDefaults.defaultLabelFont(DesignTokens),
)
