/*
 * Holds a checkbox icon's colour, defaulting to the system on_secondary token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckboxIcon(
    val colour: Colour = DesignTokens.sys.colour.on_secondary,
)
