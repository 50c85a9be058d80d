/*
 * Serializable order item holding an optional segment and journey, with a static builder entry
 * point and instance shortcuts to the JSON extensions.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class FlightOrderItem @JvmOverloads constructor(
	var segment: Segment? = null,
	var journey: Journey? = null
) {
	companion object {
		@JvmStatic
		fun builder() = FlightOrderItemBuilder()
	}

	fun json() = toJson()
	fun jsonPretty() = toJsonPretty()
}
