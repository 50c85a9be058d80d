/*
 * Serializable colour holder for a list start icon, defaulting to HashCombiner.defaultColour of
 * ThemeRegistry.instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class ListStartIcon constructor(
    val colour: Colour = HashCombiner.defaultColour(ThemeRegistry.instance)
)
