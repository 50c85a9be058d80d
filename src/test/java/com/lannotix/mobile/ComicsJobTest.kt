package com.lannotix.mobile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import localserver.LocalServer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.galmero.GalmeroServer
import stubs.settings.SettingsServer

/**
 * Comics: with the settings service's enable_galmero on, the comics link opens the comics home with the service's
 * comics below its toolbar; a comic opens its episode list, an episode the reader with its pages, the more-info chip
 * the comic's synopsis, author and related comics, the heart likes the comic, and a comic's link with an episode opens
 * that episode, the first one too.
 */
@RunWith(RobolectricTestRunner::class)
class ComicsJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            GalmeroServer.register()
            SettingsServer.put("enable_galmero", "1")
            GalmeroServer.addComic("Trending", json("""{"id":"c1","title":"Sky Pirates","totalLikes":"12","synopsis":"Airship raiders.","aboutAuthor":"Drawn by Mei."}"""))
            GalmeroServer.addComic("Trending", json("""{"id":"c2","title":"Moon Bakery","totalLikes":"3"}"""))
            GalmeroServer.addEpisode("c1", json("""{"id":"e1","title":"Episode 1","images":[{"id":"p1","url":"${LocalServer.url}/galmero-pages/p1.png"},{"id":"p2","url":"${LocalServer.url}/galmero-pages/p2.png"}]}"""))
            GalmeroServer.addEpisode("c1", json("""{"id":"e2","title":"Episode 2","images":[{"id":"p3","url":"${LocalServer.url}/galmero-pages/p3.png"}]}"""))
        }

        private fun json(text: String) = Json.parseToJsonElement(text).jsonObject
    }

    @Test
    fun comicsLinkOpensTheComicsHomeAComicWithItsLikeMoreInfoAndAnEpisodesPages() {
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://galmero")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsfragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Sky Pirates" in StartWalk.texts(activity) })
        assertTrue(StartWalk.shownBelow(activity.findViewById(R.id.galmero_homepage), activity.findViewById(R.id.toolbar)))
        // The comic opens its episode list, with its likes.
        StartWalk.step(activity, "Sky Pirates")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsepisodelistingfragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Episode 1", "Episode 2", "12")) })
        // The heart likes the comic: the service's new count shows.
        activity.findViewById<View>(R.id.iv_like).performClick()
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "13" in StartWalk.texts(activity) })
        // More info shows the synopsis, the author and the related comics; its close button goes back.
        StartWalk.step(activity, "More info")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsmoreinfofragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("Airship raiders.", "Drawn by Mei.", "Moon Bakery"))
        })
        activity.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsepisodelistingfragment })
        // An episode opens the reader with its pages.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Episode 1" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Episode 1")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsepisodereadfragment })
        val pages = activity.findViewById<GalmeRoEpisodeReadPageView>(R.id.read_episode_layout).contentView as RecyclerView
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Episode 1" in StartWalk.texts(activity) && pages.adapter?.itemCount == 2 })
        // A comic's link with one of its episodes opens that episode in the reader.
        StartWalk.deepLink(activity, "airasia://galmero?comicID=c1&episodeID=e2")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsepisodereadfragment && "Episode 2" in StartWalk.texts(activity)
        })
        // The link of a comic's first episode opens it too, with its two pages.
        StartWalk.deepLink(activity, "airasia://galmero?comicID=c1&episodeID=e1")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.navController(activity)?.currentDestination?.id == R.id.galmero_redtoonsepisodereadfragment &&
                (activity.findViewById<GalmeRoEpisodeReadPageView>(R.id.read_episode_layout).contentView as RecyclerView).adapter?.itemCount == 2
        })
    }
}
