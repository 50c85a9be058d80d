package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class GamesJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The chat's all-games link opens the games list, which shows the games service's games. */
    @Test fun allGamesListsTheGames() {
        ChatServer.addGame("g-1", "Space Hop", "Hop between planets")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        (activity as MainActivity2).handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://life/allgames")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.game_list })
        assertTrue(StartWalk.until { "Space Hop" in activity.findViewById<View>(R.id.gamesRecyclerView)?.let { StartWalk.texts(it) }.orEmpty() })
    }
}
