/*
 * Parses a boarding pass list JSON with Moshi into BoardingPassResponse and maps it into Pnr
 * objects with Pnr.fromBoardingPassDataResponse. The PNR without bpData is expected to be dropped.
 * The one segment keeps its STD and STA strings exactly as given. There is one boarding pass per
 * passenger, built by matching the per-passenger arrays by index: names, types, seats, PDF URLs
 * and SSR code lists.
 */
package com.lannotix.postbooking.boardingPass

import android.app.Application
import com.lannotix.postbooking.boardingPass.db.Pnr
import com.lannotix.postbooking.boardingPass.model.BoardingPassResponse
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoardingPassListTest {

    // A boarding pass list as the server sends it: one PNR, one flight, two passengers; the
    // passenger lists are matched by position.
    private val json = """
        {"bpList":[{"pnr":"ABC123","bpData":{"journeyBPList":[{"pnr":"ABC123","segmentBPList":[{
          "DepartureStation":"KUL","ArrivalStation":"SIN","CarrierCode":"AK","FlightNumber":"701",
          "STD":"2026-12-20T08:00:00","STA":"2026-12-20T09:05:00","EBPSSRCode":[["WCHR"],[]],
          "PassengerName":[{"passengerID":"1","fullName":"ANN LEE"},{"passengerID":"2","fullName":"BO LEE"}],
          "paxTypeList":["ADT","CHD"],
          "Seats":[{"seatDesignator":"1A"},{"seatDesignator":"1B"}],
          "BoardingPassPdfUrl":[{"PassengerID":"1","URL":"https://bp/1.pdf"},{"PassengerID":"2","URL":"https://bp/2.pdf"}]
        }]}]}},{"pnr":"EMPTY1"}]}
    """.trimIndent()

    @Test
    fun listResponseBecomesOnePassPerPassenger() {
        // A plain Moshi instance parses the JSON, and the !! makes a null parse result fail the
        // test.
        val response = Moshi.Builder().build().adapter(BoardingPassResponse::class.java).fromJson(json)!!
        val pnrs = Pnr.fromBoardingPassDataResponse(response.bpList!!)

        // A PNR without boarding pass data is dropped.
        assertEquals(listOf("ABC123"), pnrs.map { it.pnr })
        // single() fails if the mapping yields more than one PNR or segment, so the count is
        // checked too.
        val segment = pnrs.single().segments.single()
        // The times are expected back as the raw strings, with no reformatting.
        assertEquals("2026-12-20T08:00:00", segment.std)
        assertEquals("2026-12-20T09:05:00", segment.sta)
        val passes = segment.boardingPasses
        assertEquals(listOf("ANN LEE", "BO LEE"), passes.map { it.passenger?.fullName })
        assertEquals(listOf("ADT", "CHD"), passes.map { it.passenger?.type })
        assertEquals(listOf("1A", "1B"), passes.map { it.seatDesignator })
        assertEquals(listOf("https://bp/1.pdf", "https://bp/2.pdf"), passes.map { it.pdfUrl })
        // EBPSSRCode is [["WCHR"],[]], so index 0 gives the first passenger WCHR and index 1 gives
        // the second an empty list rather than null.
        assertEquals(listOf("WCHR"), passes[0].ssrList)
        assertTrue(passes[1].ssrList!!.isEmpty())
    }
}
