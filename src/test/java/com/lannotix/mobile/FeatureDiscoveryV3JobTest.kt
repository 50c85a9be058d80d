/*
 * Checks that a feature discovery link with a v3 path opens the V3 page rather than the
 * tile-linked page. One entry is stored in the stubbed discovery service. After log-in a deep link
 * names that entry, and the page must show its item title and its header component's title and
 * description.
 */
package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.featurediscovery.FeatureDiscoveryServer

/** Feature discovery V3: a feature discovery link with a `v3` path opens the V3 page, which shows the content stack's items. */
@RunWith(RobolectricTestRunner::class)
class FeatureDiscoveryV3JobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            FeatureDiscoveryServer.register()
        }
    }

    @Test
    fun v3LinkOpensTheV3PageWithItsItems() {
        // The entry is keyed by "bltv3explore", the uid in the deep link below, and its single
        // component is a header typed by __typename.
        FeatureDiscoveryServer.addEntry("bltv3explore", "en-gb", Json.parseToJsonElement("""{"items":[{"title":"Explore",
            "components":[{"__typename":"NrsV3ComponentsHeader","header":{"title":"Travel smarter",
            "description":"Everything for your trip in one app","tooltip":false}}]}]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        // Sent after logIn, so the deep link is handled by the logged-in main screen.
        StartWalk.deepLink(activity, "airasia://featurediscovery/v3?uid=bltv3explore")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.featureDiscoveryV3Fragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("Explore", "Travel smarter", "Everything for your trip in one app")) })
    }
}
