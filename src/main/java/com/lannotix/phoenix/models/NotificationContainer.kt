/*
 * Colour and corner shape whose defaults are read from ThemeRegistry.sys when each instance is
 * built.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationContainer(
  val colour: Colour = ThemeRegistry.sys.colour.sentiment_low_container,
  val shape: Corner = ThemeRegistry.sys.shape.corner.large
)
