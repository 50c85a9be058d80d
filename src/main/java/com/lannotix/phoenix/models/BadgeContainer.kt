/*
 * Serializable badge container style whose colour and corner shape fall back to design-token
 * values when omitted.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import tokens.DesignTokens

@Serializable
data class BadgeContainer(
    val colour: Colour = DesignTokens.sys.colour.inline_alert,
    val shape: Corner = DesignTokens.sys.shape.corner.full
)
