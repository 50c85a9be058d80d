package com.lannotix.mobile

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.pwa.PwaServer

/**
 * PWA deep links: a booking web link to a flight's select page with the whole search in its path goes through the deep
 * link service (PWADeepLinkRepository, with the app's channel key), and the booking page it answers opens in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class PwaFlightLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            // The build's setting: the deep link channel's key.
            System.setProperty("lannotix.secret.pwaKey", "pwa-channel")
            StartWalk.server()
            PwaServer.register()
        }
    }

    @Test fun flightSelectLinkOpensTheBookingPageOfTheLinkService() {
        PwaServer.putKey("pwa-channel")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "https://www.example.com/flights/select/0/KUL/SIN/2026-12-20/N/2/1/0/0/N/0/economy")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.webViewFragment })
        val page = Uri.parse(StartWalk.navController(activity)!!.currentBackStackEntry!!.arguments!!.getString("extra_url"))
        assertEquals("/booking/select", page.path)
        assertEquals("KUL", page.getQueryParameter("depart"))
        assertEquals("SIN", page.getQueryParameter("arrival"))
        assertEquals("2026-12-20", page.getQueryParameter("departdate"))
        assertEquals("2", page.getQueryParameter("totaladult"))
        assertEquals("oneway", page.getQueryParameter("triptype"))
    }
}
