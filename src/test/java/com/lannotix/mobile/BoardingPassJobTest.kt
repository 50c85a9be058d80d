package com.lannotix.mobile

import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.avalon.AvalonServer

/** Boarding pass: a booking's card in My orders opens the boarding passes of its booking from its menu. */
@RunWith(RobolectricTestRunner::class)
class BoardingPassJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun orderMenuOpensTheBoardingPasses() {
        val userId = StartWalk.register("")
        val day = LocalDate.now().plusDays(1)
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","customer":{"firstName":"Ana","lastName":"Lim"},"data":{"journeys":[{"journeyType":"depart",
            "journeyIndex":0,"passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL",
            "destination":"PEN","departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00","sortingTimestamp":"1",
            "checkInStatus":["CheckedIn"],"actions":[{"type":"check_in","text":"Check-in"},{"type":"view_itinerary","text":"View itinerary"},
            {"type":"view_boarding_pass","text":"Boarding pass"}]}]}]}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        assertTrue(StartWalk.until { "order_overflow" in StartWalk.texts(activity) })
        StartWalk.step(activity, "order_overflow")
        assertTrue(StartWalk.until { ComposeWalk.click(null, "Boarding pass") })
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination?.parent?.id == R.id.nav_graph_boarding_pass })
        // the booking's boarding passes open on its record locator
        assertTrue(main.currentBackStack.value.any {
            it.destination.id == R.id.boardingPassSegmentTabFragment && it.arguments?.getString("pnr") == "XK7PQR"
        })
    }
}
