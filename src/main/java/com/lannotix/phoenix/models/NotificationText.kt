/*
 * Text colour and font, each defaulting to a ThemeRegistry.instance value read at construction.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationText(
    val colour: Colour = ThemeRegistry.instance.sys.colour.content_primary,
    val type: Font = ThemeRegistry.instance.sys.typescale.heading_4,
)
