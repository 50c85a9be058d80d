/*
 * Builds the app's native modules on a bridge context and calls NativeAnalytics and NativeGTM in
 * the way a React Native screen would. The AppsFlyer id comes back through a callback, and its
 * first argument must match what AppsFlyerLib gives for the activity. MoEngage events are read
 * from MoEAnalyticsHelper.events. The tracker events come from the Snowplow tracker fetched after
 * all the calls under the name "appTracker", with enable_snowplow set before the app starts.
 */
package com.lannotix.mobile

import com.appsflyer.AppsFlyerLib
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyMap
import com.lannotix.rn.ModulePackages
import com.lannotix.rn.modules.NativeAnalytics
import com.lannotix.rn.modules.NativeGTM
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.network.HttpMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer

/**
 * Native calls of React Native screens: NativeAnalytics answers the device's AppsFlyer id and hands a screen's events
 * to MoEngage and (type "all", and screen views of type "firebase") to the app's trackers; NativeGTM hands its GTM
 * events, screen views and e-commerce events to them. The trackers' Snowplow tracker shows what they received.
 * trackUserProperties only logs.
 */
@RunWith(RobolectricTestRunner::class)
class RnAnalyticsJobTest {
    companion object { @JvmStatic @BeforeClass fun server() { StartWalk.server(); SettingsServer.register() } }

    @Test fun analyticsModulesHandTheScreensEventsToTheTrackers() {
        SettingsServer.put("enable_snowplow", "1")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        val modules = ModulePackages().createNativeModules(BridgeReactContext(activity.application))
        val analytics = modules.filterIsInstance<NativeAnalytics>().single()
        val gtm = modules.filterIsInstance<NativeGTM>().single()
        var uid: Array<out Any?>? = null
        // The value is read on the next line without waiting, so the callback must run during the
        // call.
        analytics.getUserAppsFlyerUID { uid = it }
        val appsFlyerId = uid!![0] as String
        assertTrue(appsFlyerId.isNotEmpty() && appsFlyerId == AppsFlyerLib.getInstance().getAppsFlyerUID(activity))
        analytics.trackEvent("moengage", "hotel_search", JavaOnlyMap.of("city", "Penang"))
        assertTrue(MoEAnalyticsHelper.events.contains("hotel_search" to mapOf<String, Any?>("city" to "Penang")))
        // A single call of type "all": the count below expects it to arrive as two
        // "app|hotel_book|null" events.
        analytics.trackEvent("all", "hotel_book", JavaOnlyMap.of("hotelId", "H1"))
        // Of type "firebase", this screen view must reach the trackers as the ScreenView
        // "HotelDetails".
        analytics.trackEventOpenScreen("firebase", "HotelDetails", JavaOnlyMap.of("hotelId", "H1"))
        gtm.trackEventNoEcommerceOnScreen("FlightSearch", "flights", "search_tap", "KUL-SIN")
        gtm.trackEventOpenScreen("FlightResults")
        gtm.trackEventEcommerce("purchase", JavaOnlyMap.of("pnr", "MB4KLT"), JavaOnlyMap.of("currency", "MYR"))
        val tracker = Snowplow.createTracker(activity, "appTracker", "https://track.example", HttpMethod.POST)
        // The list is copied while its own lock is held, so the checks below read a fixed
        // snapshot.
        val events = synchronized(tracker.events) { tracker.events.toList() }
        // Each structured event becomes "category|action|label"; an event with no label prints
        // null, as in "app|hotel_book|null".
        val structured = events.filterIsInstance<Structured>().map { "${it.category}|${it.action}|${it.label}" }
        assertEquals(2, structured.count { it == "app|hotel_book|null" })
        // The GTM arguments come out as category "flights", action "search_tap" and label
        // "KUL-SIN", and the e-commerce purchase as "app|purchase|null".
        assertTrue(structured.toString(), "flights|search_tap|KUL-SIN" in structured && "app|purchase|null" in structured)
        assertTrue(events.filterIsInstance<ScreenView>().map { it.name }.containsAll(listOf("HotelDetails", "FlightResults")))
    }
}
