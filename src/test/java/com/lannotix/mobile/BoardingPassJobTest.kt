package com.lannotix.mobile

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.widgets.BoardingPassSegmentView
import java.time.LocalDate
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

/**
 * Boarding pass: a booking's card in My orders opens the boarding passes of its booking from its menu; the passes are
 * the user's checked-in flights that the boarding pass list gives.
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            CheckInServer.register()
        }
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
        CheckInServer.addBooking("Lim", Json.parseToJsonElement("""{"bookingId":"O1","pnr":"XK7PQR","currencyCode":"MYR",
            "passengers":[{"firstName":"Ana","lastName":"Lim","passengerNumber":"0"}],"journeys":[{"departureAirportCode":"KUL",
            "arrivalAirportCode":"PEN","type":"depart","actualDepartureTime":"${day}T08:00:00","journeyCheckinStatus":{"flightFlown":false},
            "segments":[{"carrierCode":"AK","flightNumber":"6104","legs":[{"std":"${day}T08:00:00","sta":"${day}T09:05:00"}],
            "passengers":[{"id":"0","hasBlockedSSR":false,"checkinStatus":"CheckedIn"}]}]}]}""").jsonObject, "ana@example.com")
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
        // the upcoming flights list the checked-in flight: its number, booking, passenger and the e-boarding pass's QR mark
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "AK 6104" in StartWalk.texts(activity) })
        val flight = generateSequence(StartWalk.find(activity.window.decorView, "AK 6104")) { it.parent as? View }
            .first { it is BoardingPassSegmentView }
        assertTrue(StartWalk.texts(flight).contains("Booking no. XK7PQR"))
        assertEquals("ANA LIM", flight.findViewById<TextView>(R.id.passenger_name).text.toString())
        val green = ResourcesCompat.getDrawable(activity.resources, R.drawable.phoenix_ic_qr_green, null)
        assertEquals((green as GradientDrawable).color?.defaultColor,
            (flight.findViewById<ImageView>(R.id.icon).drawable as GradientDrawable).color?.defaultColor)
        // the flight opens its passenger's boarding pass
        StartWalk.step(activity, "AK 6104")
        assertTrue(StartWalk.until { main.currentBackStack.value.any {
            it.destination.id == R.id.boardingPassFragmentV2 && it.arguments?.getString("pnr") == "XK7PQR" &&
                it.arguments?.getString("passengerUnique") == "0_ADT" && it.arguments?.getString("segmentKey") == "KUL|PEN"
        } })
    }
}
