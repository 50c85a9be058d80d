package com.lannotix.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lannotix.ui.games.GamesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

/** The games hub (GamesJobTest follows the games list that the same link opens with the hub off). */
@RunWith(RobolectricTestRunner::class)
class GamesHubJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** With the games hub on, the all-games link opens the hub: the games service's featured and most played games, and the games
     * of its first category; another category shows its games, and one of them opens the game screen. A game named only in
     * another language than English shows no name there, not the word "null". */
    @Test fun allGamesOpensTheGamesHub() {
        SettingsServer.put("enable_obrelia_categorization", "1")
        ChatServer.addGame("g-4", "Mots", "Mots", category = "Arcade", language = "fr")
        ChatServer.addGame("g-1", "Space Hop", "Hop between planets", category = "Arcade")
        ChatServer.addGame("g-3", "Word Hunt", "Find the words", category = "Puzzle")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        (activity as MainActivity2).handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://life/allgames")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.red_games })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf("Featured", "Most played", "Word Hunt", "Arcade games")) })
        assertTrue("Space Hop" in StartWalk.texts(activity.findViewById(R.id.rvActionGames)))
        // The featured and most played rows' names: the French game's, first, is blank.
        val names = StartWalk.views(activity.window.decorView) { it.id == R.id.gameTitle || it.id == R.id.tvMostPlayedGameName }
            .map { (it as android.widget.TextView).text.toString() }
        assertTrue(names.toString(), "Word Hunt" in names && "null" !in names)

        tap(activity, R.id.tvCategoryName, "Puzzle")
        assertTrue(StartWalk.until { "Puzzle games" in StartWalk.texts(activity) })
        tap(activity, R.id.tvActionGameName, "Word Hunt")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GamesActivity::class.java.name, started?.component?.className)
        assertEquals("g-3", started?.getStringExtra("game_id"))
    }

    /** Taps the view [id] that shows [text] (or the clickable view that holds it). */
    private fun tap(activity: Activity, id: Int, text: String) {
        StartWalk.tap(StartWalk.views(activity.window.decorView) { it.id == id && text in StartWalk.texts(it) }.first())
        StartWalk.settle()
    }
}
