/*
 * Serializable divider style whose colour defaults to the outline_low design token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class TimelineDivider(
    val colour: Colour = DesignTokens.sys.colour.outline_low,
)
