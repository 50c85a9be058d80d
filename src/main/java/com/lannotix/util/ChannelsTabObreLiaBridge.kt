/*
 * Starts a game for the ObreLia screen, or routes the rewards deep link when the flag is set.
 */
package com.lannotix.util

import android.app.Activity

import com.lannotix.chat.ui.fragment.ObreLiaFragment
import com.lannotix.ui.games.GamesActivity

class ChannelsTabObreLiaBridge:ObreLiaFragment.Bridge {

    override fun openGamesActivity(
        categoryName: String,
        title: String?,
         isBiggieWonderland:Boolean,
         gameId:String,
         orientation:Int,
         activity:Activity,
         ) {
        if(isBiggieWonderland)
            // A fresh DeepLinkRouter is used, so this path works in any Activity and not only
            // inside the main activity.
            DeepLinkRouter().route(activity,"airasia://rewards/fun")
        else
        GamesActivity.gamesLauncher.startActivity(categoryName,title,gameId,orientation,activity)
    }


}
