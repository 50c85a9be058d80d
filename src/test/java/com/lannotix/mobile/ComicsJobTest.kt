package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.galmero.GalmeroServer
import stubs.settings.SettingsServer

/** Comics: with the settings service's enable_galmero on, the comics link opens the comics home with the service's comics. */
@RunWith(RobolectricTestRunner::class)
class ComicsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            GalmeroServer.register()
        }
    }

    @Test
    fun comicsLinkOpensTheComicsHome() {
        SettingsServer.put("enable_galmero", "1")
        GalmeroServer.addComic("Trending", Json.parseToJsonElement("""{"id":"c1","title":"Sky Pirates","totalLikes":"12"}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://galmero")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsfragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Sky Pirates" in StartWalk.texts(activity) })
    }
}
