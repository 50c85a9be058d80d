/*
 * Serializable label text style whose colour and font default to ThemeRegistry system tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LabelText(
  val colour: Colour = ThemeRegistry.sys.colour.content_reversed,
  val type: Font = ThemeRegistry.sys.typescale.caption_text_medium
)
