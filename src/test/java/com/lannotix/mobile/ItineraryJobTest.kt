/*
 * Checks that the overflow menu on a flight's card in My orders leads to the booking's itinerary
 * web page. The seeded order lists a view_itinerary action whose mobile link points at the local
 * server. After login the test opens My orders, opens the card's menu, taps View itinerary and
 * waits for the web view destination. It then reads the address passed to that destination, which
 * it expects under /itinerary/ with the refId, not the action's own link.
 */
package com.lannotix.mobile

import java.time.LocalDate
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

/** Itinerary: a booking's card in My orders opens the booking's itinerary page from its menu. */
@RunWith(RobolectricTestRunner::class)
class ItineraryJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun orderMenuOpensTheItinerary() {
        val userId = StartWalk.register("")
        val day = LocalDate.now().plusDays(10)
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","customer":{"firstName":"Ana","lastName":"Lim"},"data":{"journeys":[{"journeyType":"depart",
            "journeyIndex":0,"passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL",
            "destination":"PEN","departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00","sortingTimestamp":"1",
            "actions":[{"type":"check_in","text":"Check-in"},{"type":"view_boarding_pass","text":"Boarding pass"},
            {"type":"view_itinerary","text":"View itinerary","link":{"mobile":"${LocalServer.url}/bookings/O1/actions/view_itinerary"}}]}]}]}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        // The texts also carry identifiers such as this one, so waiting for it means the card is
        // on screen before the step taps it.
        assertTrue(StartWalk.until { "order_overflow" in StartWalk.texts(activity) })
        StartWalk.step(activity, "order_overflow")
        // ComposeWalk.click returns whether it found and clicked the item, so until keeps trying
        // while the menu is still appearing.
        assertTrue(StartWalk.until { ComposeWalk.click(null, "View itinerary") })
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.webViewFragment })
        val args = StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!
        // The assertion compares against the refId XK7PQR, not the bookingId O1 used in the
        // action's link.
        assertEquals("${LocalServer.url}/itinerary/XK7PQR", args.getString("extra_url"))
    }
}
