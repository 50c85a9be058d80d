/*
 * Implements the communities screen's bridge by forwarding each request to the hosting main
 * activity, to AppUtils, or to the games launcher, so the chat module does not reach those screens
 * itself. Calls go through the optional-chained mainActivity(), so when it returns null the
 * request is dropped without error.
 */
package com.lannotix.util

import android.app.Activity

import androidx.fragment.app.Fragment

import com.lannotix.chat.ui.fragment.CommunitiesFragment
import com.lannotix.mobile.mainActivity
import com.lannotix.ui.games.GamesActivity

class ChannelsTabCommunitiesBridge:CommunitiesFragment.Bridge {
    override fun openChatFragment(
        fragment: Fragment,
        groupChannelUrl: String
    ){
         fragment.mainActivity()?.openChatFragment(groupChannelUrl)
    }
    override fun openAllCommunities(fragment: Fragment) {
        fragment.mainActivity()?.openAllCommunitiesFragment()
    }

    override fun openAvaChatActivity(activity: Activity, cipheredText: String, source: String) {
        AppUtils.openAVAChat(activity, cipheredText, "",source)
    }

    override fun openGamesActivity(
        activity: Activity,
        gameId: String,
        orientation: Int,
        isBiggieWonderland: Boolean
    ) {
        // When the flag is set, the fixed rewards deep link is routed through the main activity's
        // router, and gameId and orientation are ignored. Otherwise the launcher gets empty
        // category and title strings.
        if(isBiggieWonderland)
            activity.mainActivity()?.deepLinkRouter?.route(activity,"airasia://rewards/fun")
        else
        GamesActivity.gamesLauncher.startActivity("","",gameId,orientation,activity)
    }

}
