/*
 * Picks a chat theme from the chat settings and checks what the chat service records. Setup turns
 * theme settings on and seeds two themes. The test opens the settings and enters Theme. Saving
 * with no pick must record "classic" and leave the selection. Entering again and saving "Sunset"
 * must record "sunset", and the settings page must then show Sunset next to the Theme row.
 */
package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class ChatThemeJobTest {
    companion object {
        /**
         * Runs once before the class's tests: the local server starts, then the chat and settings
         * stubs register on it.
         */
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** The chat settings (the chat home's settings icon) show the chosen theme; Theme lists the service's themes, Save without a pick keeps the current one, and Save keeps the one picked. */
    @Test fun chatSettingsChooseATheme() {
        // The chat settings offer Theme only when this setting is on.
        SettingsServer.put("enable_chat_theme_settings", "1")
        // Two themes are seeded. Saving with no pick must record "classic", and "Sunset" is the
        // one picked later.
        ChatServer.addTheme("classic", "Classic")
        ChatServer.addTheme("sunset", "Sunset")
        // The id is what `ChatServer.chosen` is queried by at each save.
        val me = StartWalk.register("")!!
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        // Index 2 selects the settings icon among the chat home's header icons.
        ChatJobTest.tapHeaderIcon(activity, 2) // the chat home's settings icon
        val theme = activity.getString(R.string.theme_title)
        // The settings page must show the Theme row and "Classic" as the current theme before the
        // row is tapped.
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf(theme, "Classic")) })
        StartWalk.step(activity, theme)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_theme_selection_fragment })
        assertTrue(StartWalk.until { "Sunset" in StartWalk.texts(activity) })
        // Save without a pick keeps the current theme.
        StartWalk.step(activity, activity.getString(R.string.chat_btn_save))
        assertTrue(StartWalk.until { ChatServer.chosen(me, "theme") == "classic" })
        // Waiting to leave the selection ensures the second tap on Theme opens it again, rather
        // than landing on the old screen.
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id != R.id.chat_theme_selection_fragment })
        StartWalk.step(activity, theme)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.chat_theme_selection_fragment })
        assertTrue(StartWalk.until { "Sunset" in StartWalk.texts(activity) })
        StartWalk.step(activity, "Sunset")
        StartWalk.step(activity, activity.getString(R.string.chat_btn_save))
        assertTrue(StartWalk.until { ChatServer.chosen(me, "theme") == "sunset" })
        // Back on the settings page, "Sunset" now shows as the current theme.
        assertTrue(StartWalk.until { "Sunset" in StartWalk.texts(activity) && theme in StartWalk.texts(activity) })
    }
}
