/*
 * Checks that the check-in tab lists the logged-in user's own booking. An order for the registered
 * user and a check-in booking with the same booking number are seeded, for tomorrow's KUL to PEN
 * flight. The tab must open as the check-in destination. Its texts must then include the flight
 * card's date, both stations and both times.
 */
package com.lannotix.mobile

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.avalon.AvalonServer
import stubs.checkin.CheckInServer

/** Check-in tab, own flights: the tab lists the logged-in user's booking (its orders' flight) with its flight status. */
@RunWith(RobolectricTestRunner::class)
class CheckInFlightsJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts first, and the check-in stub
         * is registered afterwards.
         */
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            CheckInServer.register()
        }
    }

    @Test
    fun checkInTabListsTheUsersBooking() {
        // The order is stored under this user's id, and the id is non-null by the `!!`.
        val userId = StartWalk.register("")!!
        val day = LocalDate.now().plusDays(1)
        // The order's refId "XK7PQR" matches the booking's pnr below. The 08:00 and 09:05 local
        // times are the ones expected on the card.
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","customer":{"firstName":"Ana","lastName":"Lim"},"data":{"journeys":[{"journeyType":"depart",
            "journeyIndex":0,"passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL",
            "destination":"PEN","departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00",
            "arrivalDateLocal":"${day}T09:05:00","sortingTimestamp":"1","segmentStatus":"Confirmed"}]}]}}""").jsonObject)
        // This booking carries an email as its third argument, on top of the last name "Lim".
        CheckInServer.addBooking("Lim", Json.parseToJsonElement("""{"bookingId":"O1","pnr":"XK7PQR","currencyCode":"MYR",
            "journeys":[{"departureAirportCode":"KUL","arrivalAirportCode":"PEN","type":"depart","actualDepartureTime":"${day}T08:00:00",
            "segments":[{"legs":[{"std":"${day}T08:00:00","sta":"${day}T09:05:00"}],
            "passengers":[{"id":"0","hasBlockedSSR":false,"checkinStatus":"NotCheckedIn"}]}]}]}""").jsonObject, "ana@example.com")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "action_global_nav_bottom_check_in_v2")
        // The tab's destination is checked at once, with no wait.
        assertEquals(R.id.checkInFragmentV2, StartWalk.navController(activity)!!.currentDestination!!.id)
        // the booking's flight card: its date, stations and times as the flight status gives them
        val card = listOf(day.format(DateTimeFormatter.ofPattern("E, d MMM", Locale.ENGLISH)), "KUL", "PEN", "08:00", "09:05")
        // The card's date uses English short names with the pattern "E, d MMM": the weekday, the
        // day without a leading zero, then the month. On failure, the message lists all the texts
        // on screen.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(card) })
    }
}
