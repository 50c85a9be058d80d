/*
 * Holds a checkbox outline's colour, defaulting to the system outline_medium token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class CheckboxOutline(
    val colour: Colour = DesignTokens.sys.colour.outline_medium,
)
