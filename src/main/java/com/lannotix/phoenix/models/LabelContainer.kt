/*
 * Colour and corner shape of a label container, with theme defaults.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LabelContainer(
    val colour: Colour = ThemeRegistry.instance.sys.colour.sentiment_high,
    val shape: Corner = ThemeRegistry.instance.sys.shape.corner.extra_small
)
