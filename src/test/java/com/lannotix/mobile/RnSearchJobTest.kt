package com.lannotix.mobile

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.ReactToNative
import com.lannotix.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.pwa.PwaServer

/**
 * Native calls of React Native screens: ReactToNative's searches (as the app's package builds it, on the screen's
 * activity) open the booking web's page in the web view: a flight search and a Flight + Hotel (snap) search the page
 * that the deep link service answers for the search on their own channels, a hotel search its own link; an order
 * confirmed opens My orders.
 */
@RunWith(RobolectricTestRunner::class)
class RnSearchJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            // The build's settings: the deep link service's channels of the flight and the Flight + Hotel searches.
            System.setProperty("lannotix.secret.flightChannelHash", "flight-channel")
            System.setProperty("lannotix.secret.snapChannelHash", "snap-channel")
            StartWalk.server()
            PwaServer.register()
        }

        /** The next web page that the app starts (WebViewActivity's intent). */
        fun webPage(app: Application): Intent {
            var page: Intent? = null
            assertTrue(StartWalk.until { shadowOf(app).nextStartedActivity?.also { page = it }?.component?.className == WebViewActivity::class.java.name })
            return page!!
        }
    }

    @Test fun searchesOpenTheBookingPagesAndAConfirmedOrderOpensMyOrders() {
        PwaServer.putKey("flight-channel")
        PwaServer.putKey("snap-channel")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val context = BridgeReactContext(activity.application)
        context.onHostResume(activity)
        val reactToNative = ModulePackages().createNativeModules(context).filterIsInstance<ReactToNative>().single()
        reactToNative.searchFlight("""{"searchParams":{"from":"KUL","to":"SIN","depart":"2026-12-20","adult":2,"tripType":"oneway"}}""")
        val flights = webPage(activity.application)
        assertEquals(activity.getString(R.string.select_flights), flights.getStringExtra("extra_title"))
        val select = Uri.parse(flights.getStringExtra("extra_url"))
        assertEquals("/booking/select", select.path)
        assertEquals("SIN", select.getQueryParameter("arrival"))
        assertEquals("2", select.getQueryParameter("totaladult"))
        var snap: Array<out Any?>? = null
        reactToNative.searchSnap("""{"searchParams":{"from":"KUL","to":"BKK","depart":"2026-12-20","adult":1},"searchMetadata":{"snapProvider":"SNAP"}}""") { snap = it }
        val flightHotel = webPage(activity.application)
        assertEquals(activity.getString(R.string.snap_label), flightHotel.getStringExtra("extra_title"))
        assertEquals("/booking/snap_select", Uri.parse(flightHotel.getStringExtra("extra_url")).path)
        assertEquals("BKK", Uri.parse(flightHotel.getStringExtra("extra_url")).getQueryParameter("arrival"))
        assertEquals(false, snap!![0])
        val hotelsLink = "https://www.example.com/hotels/search?city=Bangkok"
        reactToNative.searchHotel("""{"searchMetadata":{"snapProvider":"SNAP_WEB","directDeeplink":"$hotelsLink"}}""")
        val hotels = webPage(activity.application)
        assertEquals(activity.getString(R.string.hotel_label), hotels.getStringExtra("extra_title"))
        assertEquals(hotelsLink, hotels.getStringExtra("extra_url"))
        reactToNative.orderConfirmed("flight", JavaOnlyMap())
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination?.id == R.id.myOrdersFragment })
    }
}
