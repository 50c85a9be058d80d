/*
 * Holds a serializable button container style that defaults to the interactive colour and
 * extra-large corner tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ButtonContainer(
    val colour: Colour = DesignTokens.sys.colour.interactive,
    val shape: Corner = DesignTokens.sys.shape.corner.extra_large
)
