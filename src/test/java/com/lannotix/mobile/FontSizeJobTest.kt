package com.lannotix.mobile

import com.google.android.material.slider.Slider
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class FontSizeJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            SettingsServer.register()
        }
    }

    /** The chat settings' Font opens the font page; the slider offers the service's sizes, and Save keeps the one picked. */
    @Test fun chatSettingsPickAFontSize() {
        SettingsServer.put("enable_chat_font_settings", "1")
        ChatServer.addFontSize("small", "Small", 12)
        ChatServer.addFontSize("medium", "Medium", 14)
        ChatServer.addFontSize("large", "Large", 18)
        val me = StartWalk.register("")!!
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 2) // the chat home's settings icon
        val font = activity.getString(R.string.chat_font)
        assertTrue(StartWalk.until { font in StartWalk.texts(activity) })
        StartWalk.step(activity, font)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.fontSettingsFragment })
        val slider = activity.findViewById<Slider>(R.id.slider)
        assertTrue(StartWalk.until { slider.valueTo == 2f })
        slider.value = 2f // the user drags the slider to the third size
        activity.findViewById<android.view.View>(R.id.btn_save).performClick()
        assertTrue(StartWalk.until { ChatServer.chosen(me, "fontSize") == "large" })
    }
}
