/*
 * Chip container style whose colour and small-corner shape default from ThemeRegistry.instance,
 * read anew at each construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import util.HashCombiner

@Serializable
data class ChipContainer(
    val colour: Colour = HashCombiner.defaultColour(ThemeRegistry.instance),
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.small
)
