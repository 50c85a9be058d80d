/*
 * Checks that the My orders tab lists the user's next flight and that the Check-in item in the
 * card's menu opens the check-in web page. One confirmed flight ten days ahead is seeded with
 * three actions. After login the test switches to My orders and checks at once that the landing
 * page and its Active and Past tabs are present. It waits for the card's Departs label, opens the
 * overflow menu, clicks Check-in and reads the address handed to the web view destination.
 */
package com.lannotix.mobile

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.avalon.AvalonServer

/**
 * My orders: the tab opens the orders landing page, whose active list shows the card of the user's next flight; the
 * Check-in of the card's menu opens the check-in page at the link the check-in service gives.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun myOrdersTabShowsTheUsersBookingAndChecksIn() {
        val userId = StartWalk.register("")
        val day = LocalDate.now().plusDays(10)
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","currency":"MYR","totalAmount":320.0,"customer":{"firstName":"Ana","lastName":"Lim"},
            "data":{"orderDate":"${LocalDate.now()} 10:00:00","journeys":[{"journeyType":"depart","journeyIndex":0,
            "passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL","destination":"PEN",
            "departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00","arrivalDateLocal":"${day}T09:05:00",
            "carrierCode":"AK","flightNumber":"6120","segmentStatus":"Confirmed","sortingTimestamp":"1",
            "detail1":{"label":"Booking no.","value":"XK7PQR"},"detail2":{"label":"Flight no.","value":"AK 6120"},
            "actions":[{"type":"view_itinerary","text":"View itinerary"},{"type":"view_boarding_pass","text":"Boarding pass"},
            {"type":"check_in","text":"Check-in"}]}]}]}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        // The tab switch is checked without waiting; only the card's contents are waited for
        // below.
        assertEquals(R.id.nav_bottom_my_orders, StartWalk.navController(activity)!!.currentDestination!!.id)
        // orders_landing_screen is an identifier found among the texts alongside the two tab
        // labels.
        assertTrue(StartWalk.texts(activity).containsAll(listOf("orders_landing_screen", "Active", "Past")))
        // This matches the card's wording: Departs, then the day as dd MMM yyyy with English month
        // abbreviations.
        val departs = "Departs " + day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        assertTrue(StartWalk.until { departs in StartWalk.texts(activity) })
        StartWalk.step(activity, "order_overflow")
        // The menu may still be opening; click returns false until Check-in is found, and until
        // retries meanwhile.
        assertTrue(StartWalk.until { ComposeWalk.click(null, "Check-in") })
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.webViewFragment })
        val link = StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("extra_url")
        // Only the prefix is fixed: the refId sits in the path, journey=0 is the seeded
        // journeyIndex, and lang's value is not checked. The link is passed as the message, so a
        // mismatch prints the whole address.
        assertTrue(link, link!!.startsWith("${LocalServer.url}/check-in/guest/XK7PQR?journey=0&lang="))
    }
}
