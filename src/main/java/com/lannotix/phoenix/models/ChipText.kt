/*
 * Describes chip text colour and font, defaulting to the theme's primary content colour and
 * sub-body typescale.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import style.ActionStyle

@Serializable
data class ChipText(
    val colour: Colour = ActionStyle.contentPrimaryColour(ThemeRegistry.instance),
    val type: Font = ThemeRegistry.instance.sys.typescale.sub_body_text
)
