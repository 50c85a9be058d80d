/*
 * Holds a serializable button outline colour that defaults to the secondary colour token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ButtonOutline(
    val colour: Colour = DesignTokens.sys.colour.secondary
)
