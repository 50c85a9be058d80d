/*
 * Serializable description of a journey type and its selected passengers, with both fields
 * defaulting to null.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
data class JourneyDetails(
    val journeytype: String? = null,
    val selectedpassengers: List<String>? = null,
) {
    override fun toString(): String =
        "JourneyDetails(journeytype=${journeytype}, selectedpassengers=${selectedpassengers})"

    /**
     * Empty companion gives the JSON converter extensions a receiver on the type itself.
     */
    companion object
}
