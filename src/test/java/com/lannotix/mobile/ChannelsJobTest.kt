package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
        }
    }

    /** The channels link opens the channel list, which shows the broadcast channels the user has joined, from the chat service. */
    @Test fun channelsLinkListsTheJoinedChannels() {
        val me = StartWalk.register(""","loyaltyId":"1000123456"""")!! // channels load only for a loyalty member
        ChatServer.addChannel("kl-news", "KL travel news", mapOf(me to "Ana"), customType = "broadcast")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://life/channels")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.channels_tab_fragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until {
            StartWalk.texts(activity).containsAll(listOf(activity.getString(R.string.txt_recent_channels), "KL travel news")) })
    }
}
