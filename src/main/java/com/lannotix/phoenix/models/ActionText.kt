/*
 * Serializable action-text styling whose colour and font default to the theme registry's link
 * colour and caption typescale.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ActionText(
  val colour: Colour = ThemeRegistry.instance.sys.colour.interactive_link,
  val type: Font = ThemeRegistry.instance.sys.typescale.caption_text
)
