/*
 * Checks under Robolectric that a logged-in user's home page shows the user's next flight in its
 * upcoming-trips widget. The class setup runs StartWalk.server() and registers the home stub once,
 * before any test. The test then seeds the home service with a module holding the widget and seeds
 * the order service with one confirmed flight ten days out. Only after both stubs hold their data
 * does it start the app and log in.
 */
package com.lannotix.mobile

import java.sql.Date
import java.text.SimpleDateFormat
import java.time.LocalDate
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
import stubs.home.HomeServer

/** Home page trips: after the login the home page's upcoming trips widget shows the user's next flight. */
@RunWith(RobolectricTestRunner::class)
class HomeTripsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            HomeServer.register()
        }
    }

    @Test
    fun homePageShowsTheUsersNextFlight() {
        // The widget has an empty data list of its own, so the date the test waits for has to come
        // from the seeded order.
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"actionWidgetV3","data":{"actionWidgetV3":{"data":[
            {"heading":{"widgetName":"ACTION_WIDGET_UPCOMING_TRIPS","title":"Upcoming trips"},"data":[]}]}}}""").jsonObject)
        // register returns a nullable id; the !! fails the test at once if registration yields
        // none.
        val userId = StartWalk.register("")!!
        // Ten days ahead keeps the flight in the future on any day the test runs.
        val day = LocalDate.now().plusDays(10)
        AvalonServer.addOrder(userId, Json.parseToJsonElement("""{"bookingId":"O1","refId":"XK7PQR","type":"flights",
            "status":"Confirmed","currency":"MYR","totalAmount":320.0,"customer":{"firstName":"Ana","lastName":"Lim"},
            "data":{"orderDate":"${LocalDate.now()} 10:00:00","journeys":[{"journeyType":"depart","journeyIndex":0,
            "passengers":[{"firstName":"Ana","lastName":"Lim","type":"ADT"}],"segments":[{"origin":"KUL","destination":"PEN",
            "departureDate":"${day}T08:00:00","departureDateLocal":"${day}T08:00:00","arrivalDateLocal":"${day}T09:05:00",
            "carrierCode":"AK","flightNumber":"6120","segmentStatus":"Confirmed","sortingTimestamp":"1",
            "actions":[{"type":"check_in","text":"Check-in"},{"type":"view_itinerary","text":"View itinerary"}]}]}]}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        // The home tab must already be current when logIn returns; this check does not wait.
        assertEquals(R.id.nav_bottom_home, StartWalk.navController(activity)!!.currentDestination!!.id)
        // the flight's date as the order card writes it
        val date = SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(Date.valueOf(day))
        // until retries the check until it holds. Passing the screen's texts as the message makes
        // a failure print what was shown. Date.valueOf turns the LocalDate into a java.sql.Date
        // that SimpleDateFormat can format.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { date in StartWalk.texts(activity) })
    }
}
