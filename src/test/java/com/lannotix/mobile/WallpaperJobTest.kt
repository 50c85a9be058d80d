/*
 * Walks from the Chat tab through the chat settings to the wallpaper preview, then to the
 * selection list filled from the chat stub, and picks and saves the second tile. The check is made
 * on the server side: it reads back what the stub stored for the registered user, not anything on
 * screen.
 */
package com.lannotix.mobile

import android.view.View
import com.lannotix.phoenix.widgets.ChatWallpaperView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class WallpaperJobTest {
    companion object {
        /**
         * Registers the chat and settings stubs on the shared local server once for the class. The
         * test fills both before the app starts.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** The chat settings' Wallpaper opens the account-wide preview; Choose lists the service's wallpapers, and Save keeps the one picked for the user. */
    @Test fun chatSettingsChooseAWallpaper() {
        // Put before the app starts, so the setting is already in place when the app asks the
        // settings stub.
        SettingsServer.put("enable_chat_wallpaper_settings", "1")
        // Two wallpapers, added in this order. The count of 2 and the index 1 further down rely on
        // this order: index 1 is "stars".
        ChatServer.addWallpaper("plain", "http://127.0.0.1:9/plain.png")
        ChatServer.addWallpaper("stars", "http://127.0.0.1:9/stars.png")
        // Keeps the registered user, later used to ask the stub which wallpaper was saved for that
        // user.
        val me = StartWalk.register("")!!
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 2) // the chat home's settings icon
        val wallpaper = activity.getString(R.string.chat_wallpaper)
        assertTrue(StartWalk.until { wallpaper in StartWalk.texts(activity) })
        StartWalk.step(activity, wallpaper)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_wallpaper_preview_fragment })
        val choose = activity.getString(R.string.chat_wallpaper_choose)
        assertTrue(StartWalk.until { choose in StartWalk.texts(activity) })
        StartWalk.step(activity, choose)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_wallpaper_selection_fragment })
        // Waits for both tiles, since the list fills only after the service answers. Clicking
        // sooner could hit a missing index.
        assertTrue(StartWalk.until { wallpapers(activity.window.decorView).size == 2 })
        wallpapers(activity.window.decorView)[1].performClick()
        StartWalk.step(activity, activity.getString(R.string.chat_btn_save))
        // Passes only once the save has reached the stub, with the second wallpaper stored under
        // the user's chatWallpaper key.
        assertTrue(StartWalk.until { ChatServer.chosen(me, "chatWallpaper") == "stars" })
    }

    /** The wallpaper tiles under [view], in the list's order. */
    private fun wallpapers(view: View) = StartWalk.views(view) { it is ChatWallpaperView }
}
