/*
 * Serializable colour setting for the card's supporting icon, defaulting to the theme's inline
 * white.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
data class ContentCardSupportingIcon(
    val colour: Colour = ThemeRegistry.sys.colour.inline_white,
)
