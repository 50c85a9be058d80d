/*
 * Serializable background colour for a content card's supporting-text container, defaulting to a
 * system theme colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
public data class ContentCardSupportingTextContainer(
    val colour: Colour = ThemeRegistry.instance.sys.colour.inline_overlay_black,
)
