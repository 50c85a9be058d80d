/*
 * Serializable colour and font for a snackbar link, defaulting to theme registry values read at
 * construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
public data class SnackbarLink(
  val colour: Colour = ThemeRegistry.sys.colour.interactive_link_reversed,
  val type: Font = ThemeRegistry.sys.typescale.sub_body_text,
)
