/*
 * Serializable colour and font for snackbar text, defaulting to reversed content colour and
 * sub-body type.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
public data class SnackbarText(
  val colour: Colour = ThemeRegistry.sys.colour.content_reversed,
  val type: Font = ThemeRegistry.sys.typescale.sub_body_text,
)
