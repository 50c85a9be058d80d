/*
 * Serializable value holding one icon colour, defaulting to a theme registry colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import com.lannotix.phoenix.models.ThemeRegistry

@Serializable
data class NotificationIcon(val colour: Colour = ThemeRegistry.sys.colour.sentiment_low)
{
}
