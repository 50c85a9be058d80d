/*
 * Checks Order parsing and its derived fields. The flight fixture has two journeys with three
 * segments in all, plus an unknown field the parser must skip. A flight order splits into one
 * segmented order per segment, kept in sorting order, and is due at its first departure. A hotel
 * order stays one segmented order, taking its first item's sorting timestamp. serverTimeToUnix
 * reads server times as UTC and gives null for unparsable text.
 */
package com.lannotix.avalon.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderTest {

    private val flight = """
        {"bookingId":"B1","type":"flights","status":"confirmed","data":{"journeys":[
          {"segments":[{"origin":"KUL","destination":"SIN","departureDate":"2030-01-02T08:00:00","sortingTimestamp":"1"}]},
          {"segments":[{"origin":"SIN","destination":"BKK","departureDate":"2030-01-05T09:00:00","sortingTimestamp":"2"},
                       {"origin":"BKK","destination":"KUL","departureDate":"2030-01-05T15:00:00","sortingTimestamp":"3"}]}
        ]},"unknownField":1}
    """.trimIndent()

    @Test
    fun aFlightOrderSplitsIntoOneOrderPerSegmentAndIsDueAtItsFirstDeparture() {
        val order = Order.fromJson(flight)

        assertEquals(3, order.segmentsCount)
        assertEquals(listOf("1", "2", "3"), order.segmentedOrders.map { it.sortingTimestamp })
        // 2030-01-02T08:00:00 UTC is 1893456000 for 2030-01-01, plus 86400, plus 28800, giving
        // 1893571200, the first segment's departure.
        assertEquals("1893571200", order.fulfilmentDate)
        // A round trip through toJson keeps the booking id.
        assertEquals("B1", Order.fromJson(order.toJson()).bookingId)
    }

    @Test
    fun anOrderOfAnotherKindStaysWholeAndSortsByItsFirstItem() {
        val order = Order.fromJson(
            """{"bookingId":"H1","type":"hotel","data":{"orderDate":"2030-01-02 10:00:00","orderItems":[{"sortingTimestamp":"7"},{"sortingTimestamp":"9"}]}}"""
        )

        assertEquals(listOf("7"), order.segmentedOrders.map { it.sortingTimestamp })
        // 10:00 on the same day is 7200 seconds after the flight case: 1893578400.
        assertEquals("1893578400", order.fulfilmentDate)
    }

    @Test
    fun serverTimesReadAsUtcAndABadTimeGivesNull() {
        assertEquals("1893578400", OrderData.serverTimeToUnix("2030-01-02 10:00:00"))
        // Unparsable text gives null rather than throwing.
        assertNull(OrderData.serverTimeToUnix("not a date"))
    }
}
