/*
 * Serves the game list screen by sending normal games to the games launcher and the special entry
 * to a deep link through the main activity's router.
 */
package com.lannotix.util

import android.content.Context

import androidx.fragment.app.Fragment

import com.lannotix.chat.ui.fragment.GameListFragment
import com.lannotix.mobile.mainActivity
import com.lannotix.ui.games.GamesActivity

class ChannelsTabGameListBridge:GameListFragment.Bridge {
    override fun openGamesActivity(
        context:Context,
        categoryName: String?,
        gameTitle: String?,
        gameId: String,
        orientation: Int,
    ) {
        GamesActivity.gamesLauncher.startActivity(categoryName,gameTitle,gameId,orientation,context)

    }

    override fun openBiggieWonderlandGame(fragment: Fragment, biggieWonderlandId: String) {
        // biggieWonderlandId is not used, so every call routes the same rewards deep link. Nothing
        // happens when mainActivity() or its router is null.
        fragment.mainActivity()?.deepLinkRouter?.route(fragment.context,"airasia://rewards/fun")
    }
}
