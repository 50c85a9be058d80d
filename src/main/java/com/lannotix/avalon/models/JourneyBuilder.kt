/*
 * Fluent builder for Journey: each setter stores a nullable value and returns the same builder so
 * calls chain, and build reads whatever was set, in any order, afterwards.
 */
package com.lannotix.avalon.models

class JourneyBuilder {

    private var _journeyIndex: Int? = null
    private var _journeyType: String? = null
    private var _passengers: List<Passenger>? = null
    private var _segments: List<Segment>? = null

    /**
     * Lists are copied with toMutableList, so later changes to the caller's list don't reach the
     * Journey; fields never set stay null.
     */
    fun build(): Journey {
        return Journey(
            _segments?.toMutableList(),
            _passengers?.toMutableList(),
            _journeyType,
            _journeyIndex,
        )
    }

    fun journeyIndex(journeyIndex: Int?): JourneyBuilder {
        _journeyIndex = journeyIndex
        return this
    }
    fun journeyType(journeyType: String?): JourneyBuilder {
        _journeyType = journeyType
        return this
    }
    fun passengers(passengers: List<Passenger>?): JourneyBuilder {
        _passengers = passengers
        return this
    }
    fun segments(segments: List<Segment>?): JourneyBuilder {
        _segments = segments
        return this
    }

    companion object {
        @JvmStatic
        fun builder(): JourneyBuilder {
            return JourneyBuilder()
        }
    }
}
