/*
 * Serializable link styling for notifications, defaulting to the theme's interactive link colour
 * and medium sub-body font.
 */
package com.lannotix.phoenix.models

import theme.sys

import kotlinx.serialization.Serializable

@Serializable
data class NotificationLink(
    val colour: Colour = sys.colour.interactive_link,
    val type: Font = sys.typescale.sub_body_text_medium,
)
