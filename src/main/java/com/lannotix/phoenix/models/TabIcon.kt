/*
 * Serializable tab icon style whose default colour comes from HashCombiner.iconColour applied to
 * the shared design tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
public data class TabIcon(
    val colour: Colour = HashCombiner.iconColour(DesignTokens.instance),
)
