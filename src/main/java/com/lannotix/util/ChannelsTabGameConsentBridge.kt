/*
 * Lets the game consent page start a game or show the privacy page without depending on the games
 * and routing code.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context

import com.lannotix.chat.ui.fragment.GameConsentPageFragment
import com.lannotix.ui.games.GamesActivity

class ChannelsTabGameConsentBridge :GameConsentPageFragment.Bridge{
    override fun openGamesActivity(
        categoryName: String,
        title: String?,
        isBiggieWonderland:Boolean,
        gameId:String,
        orientation:Int,
        activity: Activity,
    ) {
        // isBiggieWonderland is not read here, so every request goes to the games launcher.
        GamesActivity.gamesLauncher.startActivity(categoryName,title,gameId,orientation,activity)
    }

    override fun openPrivacyPage(context: Context) {
        // A new DeepLinkRouter is built for each call instead of using the main activity's router.
        DeepLinkRouter().openPrivacyPage(context)
    }


}
