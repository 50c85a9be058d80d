package com.lannotix.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.ui.games.GamesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class GamesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** The chat's all-games link opens the games list, which shows the games service's games. Playing the game that asks for the
     * studio's consent opens the consent page; allowing it opens the game screen, whose web view loads the game's page from the
     * games service; the consent is kept: back on the list, the game opens at once. */
    @Test fun allGamesListsTheGamesAndAConsentedGamePlays() {
        SettingsServer.put("enable_police_sentri_game_consent", "1")
        SettingsServer.put("police_sentri_game_id", "g-2")
        ChatServer.addGame("g-1", "Space Hop", "Hop between planets")
        ChatServer.addGame("g-2", "Police Sentri", "Guard the city", page = "https://games.example/police-sentri/")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        (activity as MainActivity2).handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://life/allgames")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.game_list })
        assertTrue(StartWalk.until { "Space Hop" in activity.findViewById<View>(R.id.gamesRecyclerView)?.let { StartWalk.texts(it) }.orEmpty() })

        play(activity, "Police Sentri")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.game_consent })
        StartWalk.step(activity, "Allow") // the consent's button (todak_studio_allow_text)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamesActivity::class.java.name, started?.component?.className)
        val game = Robolectric.buildActivity(GamesActivity::class.java, started).setup().get()
        val page = shadowOf(game.findViewById<WebView>(R.id.gameWebView))
        assertTrue(StartWalk.until { page.lastLoadedUrl == "https://games.example/police-sentri/" })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.game_list })
        play(activity, "Police Sentri")
        assertEquals("g-2", shadowOf(activity).nextStartedActivity?.getStringExtra("game_id"))
        assertEquals(R.id.game_list, StartWalk.navController(activity)?.currentDestination?.id)
    }

    /** Taps the play button of the list's row that shows [title]. */
    private fun play(activity: Activity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.gamesRecyclerView)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in StartWalk.texts(it) }
        row.findViewById<View>(R.id.playGames).performClick()
        StartWalk.settle()
    }
}
