/*
 * Serializable notification outline whose colour defaults to the theme's low-sentiment colour.
 */
package com.lannotix.phoenix.models

import theme.sys

import kotlinx.serialization.Serializable

@Serializable
data class NotificationOutline(val colour: Colour = sys.colour.sentiment_low)
