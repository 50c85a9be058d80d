/*
 * Holds a secondary text's colour and font. Both defaults are taken from the current ThemeRegistry
 * instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

import t5.HashCombiner

/**
 * Omitted values are computed from the theme at construction or decoding.
 */
@Serializable
data class SecondaryText(
  val colour: Colour = HashCombiner.secondaryTextColour(ThemeRegistry.instance),
  val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
