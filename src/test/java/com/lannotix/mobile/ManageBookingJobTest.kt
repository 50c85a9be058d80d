package com.lannotix.mobile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lannotix.core.CoreManager
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.network.HttpMethod
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.avalon.AvalonServer
import stubs.settings.SettingsServer

/**
 * The manage-booking search: with the setting enable_rn_search_purchase on, an empty My orders' "Find a booking" opens
 * the manage-booking search page (flight chosen); a family name that is not the booking's is told that no booking
 * matches, the booking's own opens the booking's page. Its hotel search (number, family name and email) looks the hotel
 * booking up and hands its order key to the React Native hotel booking page, which opens nothing on the JVM (see
 * RnScreenJobTest) once the tap on the booking's details is tracked; an email that is not the booking's is told that no
 * booking matches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SearchBookingJobTest.CursorPaint::class])
class ManageBookingJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
        }
    }

    @Test
    fun manageBookingSearchFindsTheBooking() {
        AvalonServer.addOrder("mei", Json.parseToJsonElement("""{"bookingId":"O2","refId":"MB4KLT","type":"flights",
            "status":"Confirmed","customer":{"firstName":"Mei","lastName":"Wong"},"data":{"journeys":[{"journeyType":"depart",
            "journeyIndex":0,"passengers":[{"firstName":"Mei","lastName":"Wong","type":"ADT"}],"segments":[{"origin":"KUL",
            "destination":"SIN","departureDate":"${LocalDate.now().plusDays(5)}T09:00:00"}]}]}}""").jsonObject)
        AvalonServer.addOrder("mei", Json.parseToJsonElement("""{"bookingId":"H3","refId":"HT8821","type":"hotel","status":"Confirmed",
            "customer":{"firstName":"Mei","lastName":"Wong","email":"mei@example.com"},"data":{"orderDate":"${LocalDate.now()}"}}""").jsonObject)
        SettingsServer.put("enable_rn_search_purchase", "1")
        SettingsServer.put("enable_snowplow", "1")
        val activity = StartWalk.start()
        assertTrue(StartWalk.until { CoreManager.isFlagEnabled("enable_rn_search_purchase") })
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        assertTrue(StartWalk.until { "active_empty_booking_view" in StartWalk.texts(activity) })
        SearchBookingJobTest.tapText(activity.window.decorView, "Find a booking")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.bookingSearchFragment })
        activity.findViewById<View>(R.id.radio_hotel).performClick()
        search(activity, "HT8821", "Wong", "tan@example.com")
        assertTrue(StartWalk.until { activity.findViewById<View>(R.id.search_error_card).isShown })
        search(activity, "HT8821", "Wong", "mei@example.com")
        val tracker = Snowplow.createTracker(activity, "appTracker", "https://track.example", HttpMethod.POST)
        assertTrue(StartWalk.until { synchronized(tracker.events) { tracker.events.filterIsInstance<Structured>().any { it.action == "mmb_details_tap" } } })
        assertFalse(activity.findViewById<View>(R.id.search_error_card).isShown)
        activity.findViewById<View>(R.id.radio_flight).performClick()
        search(activity, "MB4KLT", "Tan")
        assertTrue(StartWalk.until { activity.findViewById<View>(R.id.search_error_card).isShown })
        assertEquals(activity.getString(R.string.booking_error_msg), activity.findViewById<TextView>(R.id.txt_error_msg).text.toString())
        search(activity, "MB4KLT", "Wong")
        val nav = StartWalk.navController(activity)!!
        assertTrue(StartWalk.until { nav.currentDestination?.id == R.id.webViewFragment })
        assertEquals(R.id.bookingSearchFragment, nav.previousBackStackEntry!!.destination.id)
        assertEquals("${LocalServer.url}/itinerary/MB4KLT", nav.currentBackStackEntry!!.arguments!!.getString("extra_url"))
    }

    /** Types [bookingNumber], [familyName] and the [email] if given in the page's fields, which must be shown, and taps Search. */
    private fun search(activity: Activity, bookingNumber: String, familyName: String, email: String? = null) {
        for ((id, text) in listOf(R.id.booking_num to bookingNumber, R.id.fam_name to familyName) + listOfNotNull(email?.let { R.id.email to it })) {
            val field = activity.findViewById<EditText>(id)
            assertTrue("field ${activity.resources.getResourceEntryName(id)} not shown", field.isShown)
            field.setText(text)
        }
        activity.findViewById<View>(R.id.search_booking_bttn).performClick()
        StartWalk.settle()
    }
}
