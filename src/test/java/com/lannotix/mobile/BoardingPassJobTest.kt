package com.lannotix.mobile

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
import org.robolectric.annotation.GraphicsMode
import stubs.avalon.AvalonServer
import stubs.checkin.CheckInServer

/**
 * Boarding pass: a booking's card in My orders opens the boarding passes of its booking from its menu; the passes are
 * the user's checked-in flights that the boarding pass list gives. A flight opens its passenger's pass, or, with more
 * than one passenger, the list of its passengers, each of whom opens theirs: the pass with its QR code, which a pull
 * fetches again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code is read from the pass's image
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
        CheckInServer.addBooking("Tan", family(day, "08:00"), "ana@example.com")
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
        // which shows the pass with its QR code
        assertTrue(StartWalk.until { "ANA LIM" in StartWalk.texts(activity) && qr(activity)?.startsWith("M1LIM/ANA") == true })
        assertTrue(qr(activity)!!.contains("EXK7PQR KULPENAK 6104"))
        // its banner tells that the e-boarding pass is accepted (the check-in service allows it: no blocked service)
        assertTrue("This e-boarding pass is accepted at the airport" in StartWalk.texts(activity))
        // a flight of two passengers lists them, and each opens the pass of their own, with its QR code
        val back = (activity as ComponentActivity).onBackPressedDispatcher
        back.onBackPressed()
        assertTrue(StartWalk.until { "AK 6106" in StartWalk.texts(activity) })
        StartWalk.step(activity, "AK 6106")
        assertTrue(StartWalk.until { main.currentDestination?.id == R.id.boardingPassPassengersTabFragment })
        // the flight's tab (its stations) lists its passengers
        val listed = StartWalk.until { StartWalk.texts(activity).containsAll(listOf("KUL", "SIN", "BO TAN", "CY TAN")) }
        assertTrue(StartWalk.texts(activity).toString(), listed)
        for (name in listOf("BO", "CY")) {
            if (name == "CY") back.onBackPressed()
            assertTrue(StartWalk.until { "$name TAN" in StartWalk.texts(activity) })
            StartWalk.step(activity, "$name TAN")
            assertTrue(StartWalk.until { main.currentDestination?.id == R.id.boardingPassFragmentV2 &&
                qr(activity)?.startsWith("M1TAN/$name") == true })
            assertTrue(qr(activity)!!.contains("EXK8ABC KULSINAK 6106"))
            assertTrue(StartWalk.texts(activity).containsAll(listOf("$name TAN", "AK 6106", "08:00")))
        }
        // a pull fetches the booking's passes again: the flight has moved
        CheckInServer.addBooking("Tan", family(day, "10:30"), "ana@example.com")
        val pull = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(StartWalk.until { "10:30" in StartWalk.texts(activity) && !pull.isRefreshing })
        assertTrue(qr(activity)!!.startsWith("M1TAN/CY"))
    }

    /** Booking XK8ABC of Bo and Cy Tan, both checked in on flight AK 6106 from KUL to SIN on [day] at [time]. */
    private fun family(day: LocalDate, time: String) = Json.parseToJsonElement("""{"bookingId":"O2","pnr":"XK8ABC",
        "currencyCode":"MYR","passengers":[{"firstName":"Bo","lastName":"Tan","passengerNumber":"0"},{"firstName":"Cy",
        "lastName":"Tan","passengerNumber":"1"}],"journeys":[{"departureAirportCode":"KUL","arrivalAirportCode":"SIN",
        "type":"depart","actualDepartureTime":"${day}T$time:00","journeyCheckinStatus":{"flightFlown":false},"segments":[
        {"carrierCode":"AK","flightNumber":"6106","legs":[{"std":"${day}T$time:00","sta":"${day}T12:00:00"}],"passengers":[
        {"id":"0","hasBlockedSSR":false,"checkinStatus":"CheckedIn"},{"id":"1","hasBlockedSSR":false,"checkinStatus":"CheckedIn"}]}]}]}""")
        .jsonObject

    /** The text of the QR code that the boarding pass shows; null while it shows none. */
    private fun qr(activity: Activity): String? = runCatching {
        val bitmap = (activity.findViewById<ImageView>(R.id.barcode_image).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }.getOrNull()
}
