package com.lannotix.mobile

import android.net.ConnectivityManager
import com.lannotix.core.utils.NetWorkManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class KmpCommunityListJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** With the KMP community list on and a network up, the all-communities link opens the KMP list, which shows the chat service's communities. */
    @Test fun allCommunitiesLinkListsTheCommunities() {
        SettingsServer.put("enable_kmp_community_list", "1")
        StartWalk.register("")
        ChatServer.addChannel("runners", "Runners club", mapOf("friend-1" to "Ben"), customType = "community")
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // the network comes up: the app's network callbacks (registered at its start) hear of it
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue(StartWalk.until { NetWorkManager.isConnected() })
        StartWalk.deepLink(activity, "airasia://life/allcommunities")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.communities_list_v2_fragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Runners club" in StartWalk.texts(activity) })
    }
}
