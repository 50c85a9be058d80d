/*
 * Serializable title style whose colour and font default to ThemeRegistry's primary content colour
 * and medium body type.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Title(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary,
    val type: Font = ThemeRegistry.instance.sys.typescale.body_text_medium
)
