/*
 * Fluent builder that collects an optional segment and journey and creates a FlightOrderItem;
 * unset values stay null.
 */
package com.lannotix.avalon.models

class FlightOrderItemBuilder {
	private var _segment: Segment? = null
	private var _journey: Journey? = null

	/**
	 * Each call makes a new item from the current values, so one builder can produce several
	 * items.
	 */
	fun build() = FlightOrderItem(_segment, _journey)

	fun segment(segment:Segment?): FlightOrderItemBuilder {
		_segment = segment
		return this
	}

	fun journey(journey:Journey?): FlightOrderItemBuilder {
		_journey = journey
		return this
	}

	companion object{
		@JvmStatic
		fun builder() = FlightOrderItemBuilder()
	}
}
