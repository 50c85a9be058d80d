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

/** Home page: after the login the home tab shows the product tiles that the content service sends. */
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
    fun homeTabShowsTheServersProductTiles() {
        val tiles = """[{"productTile":"Flights","productID":"flights","position":"1"},
            {"productTile":"Hotels","productID":"hotels","position":"2"},{"productTile":"Duty free","productID":"shop","position":"3"}]"""
        HomeServer.addModule("en-gb", Json.parseToJsonElement("""{"type":"productTiles","data":{"productTiles":
            {"productTileDetails":$tiles,"productTileDetailsSorted":$tiles}}}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        assertEquals(R.id.nav_bottom_home, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Flights", "Hotels", "Duty free")) })
    }
}
