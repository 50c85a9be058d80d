/*
 * Checks that picking another language in the Account menu restarts the app and that the restarted
 * app loads the home content of that language. Setup reuses AccountJobTest.server with a Language
 * entry and registers the home stub. A product-tiles module is seeded only under ms-MY, so its
 * tile can show only if the new start asks for the Malay page. After the pick, the test reads the
 * next started intent from Robolectric's shadow application and checks its class and clear-task
 * flag. It then builds that activity from the same intent and waits for its main fragment and
 * tile.
 */
package com.lannotix.mobile

import android.content.Intent
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.home.HomeServer

/** Change language: the Account menu's Language lists the languages; picking another restarts the app in a new task,
 * whose home page is the content service's page of the picked language. */
@RunWith(RobolectricTestRunner::class)
class LanguageJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("language:Language")
            HomeServer.register()
        }
    }

    @Test fun pickedLanguageRestartsTheApp() {
        // The same tile list fills both the plain and the sorted fields of the module.
        val tiles = """[{"productTile":"Terokai","productID":"discover","redirectionUrl":"travelapp://featurediscovery?uid=blt1"}]"""
        HomeServer.addModule("ms-MY", Json.parseToJsonElement("""{"type":"productTiles","data":{"productTiles":
            {"productTileDetails":$tiles,"productTileDetailsSorted":$tiles}}}""").jsonObject)
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Language")
        assertTrue(StartWalk.until { "MS - Bahasa Malaysia" in StartWalk.texts(activity) })
        StartWalk.step(activity, "MS - Bahasa Malaysia")
        StartWalk.settle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(MainActivity2::class.java.name, started.component!!.className)
        // In Kotlin the infix and binds tighter than !=, so this reads (flags and CLEAR_TASK) !=
        // 0.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Robolectric only records started intents and does not launch them, so the restart is
        // replayed by building the activity from the recorded intent.
        val restarted = Robolectric.buildActivity(MainActivity2::class.java, started).setup().get()
        // The controller is looked up on the new activity, since the checks below concern the
        // restarted app and not the old one.
        val main = Navigation.findNavController(restarted, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination?.id == R.id.mainFragment })
        assertTrue(StartWalk.texts(restarted).toString(), StartWalk.until { "Terokai" in StartWalk.texts(restarted) })
    }
}
