/*
 * Checks the Home tab after login against the stub content service. Two en-gb modules are seeded,
 * a product tile list and a personalised recommendation widget, along with one recommendation for
 * the widget's type. The test waits for the tile names and the recommendation's title, then taps
 * the recommendation and expects the web view destination.
 */
package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.home.HomeServer

/** Home page: after the login the home tab shows the product tiles that the content service sends and the recommendations
 *  of its recommendation widget; a recommendation opens its link. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            HomeServer.register()
        }
    }

    @Test
    fun homeTabShowsTheServersProductTilesAndRecommendations() {
        // The same array fills both productTileDetails and productTileDetailsSorted, so the three
        // tiles show whichever field the page reads.
        val tiles = """[{"productTile":"Flights","productID":"flights","position":"1"},
            {"productTile":"Hotels","productID":"hotels","position":"2"},{"productTile":"Duty free","productID":"shop","position":"3"}]"""
        // Both modules are added under the en-gb key.
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"productTiles","data":{"productTiles":
            {"productTileDetails":$tiles,"productTileDetailsSorted":$tiles}}}""").jsonObject)
        // The widget's type PERSONALIZE is the key under which the recommendation below is added.
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"personalisedWidgetV3","data":{"personalisedWidgetV3":{
            "position":"2","title":"For you","titleColor":"#000000","type":"PERSONALIZE","widgetID":"w1","widgetName":"RECOMMENDATIONS"}}}""").jsonObject)
        // The deep link carries an encoded url and title, and tapping the recommendation is
        // expected to open webViewFragment.
        HomeServer.addRecommendation("PERSONALIZE", Json.parseToJsonElement("""{"title":"Weekend in Penang","lob":"food",
            "deepLink":"airasia://deals?url=https%3A%2F%2Fwww.example.com%2Fpenang&title=Penang%20deals"}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        // Checked at once, without waiting: after logIn the bottom navigation must already be on
        // the home destination.
        assertEquals(R.id.nav_bottom_home, StartWalk.navController(activity)!!.currentDestination!!.id)
        // The failure message is the list of texts on screen at the time of the assertion.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Flights", "Hotels", "Duty free")) })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Weekend in Penang" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Weekend in Penang")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.webViewFragment })
    }
}
