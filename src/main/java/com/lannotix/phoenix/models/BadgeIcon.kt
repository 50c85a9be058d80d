/*
 * Serializable badge icon style whose colour defaults to the outline_none token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import tokens.DesignTokens

@Serializable
data class BadgeIcon(
    val colour: Colour = DesignTokens.sys.colour.outline_none
)
