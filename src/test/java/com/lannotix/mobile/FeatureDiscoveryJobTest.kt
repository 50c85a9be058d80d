/*
 * Checks that a home product tile whose redirection link names a feature discovery entry opens the
 * feature discovery page. The stubbed home service serves one tile module, and the stubbed
 * discovery service serves the entry that the tile's uid points to. After log-in the test waits
 * for the tile, taps it, and expects the page to show the entry's title and description.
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
import stubs.home.HomeServer

/** Feature discovery: a home tile that links to a discovery page opens it with the content stack's entry. */
@RunWith(RobolectricTestRunner::class)
class FeatureDiscoveryJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            HomeServer.register()
            FeatureDiscoveryServer.register()
        }
    }

    @Test
    fun homeTileOpensTheDiscoveryPage() {
        // The same one-tile list fills both the sorted and the unsorted tile fields.
        val tiles = """[{"productTile":"Discover","productID":"discover","redirectionUrl":"travelapp://featurediscovery?uid=bltnew1"}]"""
        // The module is stored for the "en-gb" locale, the same locale as the discovery entry
        // below.
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"productTiles","data":{"productTiles":
            {"productTileDetails":$tiles,"productTileDetailsSorted":$tiles}}}""").jsonObject)
        // The entry's uid "bltnew1" matches the uid in the tile's redirectionUrl, which is how the
        // page finds this content.
        FeatureDiscoveryServer.addEntry("bltnew1", "en-gb", Json.parseToJsonElement("""{"title":"New in the app",
            "description":"Plan, book and check in from one place","banner_header":"Try it","group":[
            {"heading":"Check-in","description":"Check in online","url":"travelapp://checkin"}]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        assertTrue(StartWalk.until { "Discover" in StartWalk.texts(activity) })
        StartWalk.step(activity, "ProductTile") // the tile's picture takes the tap, its label doesn't
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.featureDiscoveryFragment })
        // Only the title and description are awaited; the group's check-in link is served but not
        // tapped.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("New in the app", "Plan, book and check in from one place")) })
    }
}
