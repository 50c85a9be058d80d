/*
 * Serializable colour-and-font pair for list secondary text, with omitted arguments taking their
 * values from ThemeRegistry.instance at construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import t5.HashCombiner

@Serializable
data class ListSecondaryText constructor(
    val colour: Colour = HashCombiner.defaultColour(ThemeRegistry.instance),
    val type: Font = ThemeRegistry.instance.sys.typescale.sub_body_text
)
