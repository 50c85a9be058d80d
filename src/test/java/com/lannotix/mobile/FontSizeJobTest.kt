package com.lannotix.mobile

import com.google.android.material.slider.Slider
import com.lannotix.core.ui.fregments.FontStyleBottomSheet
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

    /** The chat settings' Font opens the font page; the slider offers the service's sizes, and Save keeps the one picked. The
     * style field shows the chosen family and opens the style sheet with the service's families; Save keeps the one picked. */
    @Test fun chatSettingsPickAFontSizeAndStyle() {
        SettingsServer.put("enable_chat_font_settings", "1")
        ChatServer.addFontSize("small", "Small", 12)
        ChatServer.addFontSize("medium", "Medium", 14)
        ChatServer.addFontSize("large", "Large", 18)
        ChatServer.addFontFamily("sans", "Sans")
        ChatServer.addFontFamily("serif", "Serif")
        ChatServer.addFontFamily("mono", "Mono")
        // The page shows a family as chosen once its font files are downloaded, and the download service (DownloadManager)
        // downloads nothing in Robolectric: the families have no files, which count as downloaded once the fonts folder
        // is there, as on a device that has downloaded fonts before.
        java.io.File(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().filesDir,
            com.lannotix.chat.repository.ChatSettingsRepository.FONTS_DIR).mkdirs()
        val me = StartWalk.register("")!!
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        StartWalk.step(activity, "Chat")
        ChatJobTest.tapHeaderIcon(activity, 2) // the chat home's settings icon
        val font = activity.getString(R.string.chat_font)
        assertTrue(StartWalk.until { font in StartWalk.texts(activity) })
        StartWalk.step(activity, font)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.fontSettingsFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Sans" in StartWalk.texts(activity) }) // the style field, with the family chosen
        activity.findViewById<android.view.View>(R.id.menu_field_touch).performClick()
        assertTrue(StartWalk.until { GroupChatJobTest.fragment<FontStyleBottomSheet>(activity)?.dialog?.isShowing == true })
        val sheet = GroupChatJobTest.fragment<FontStyleBottomSheet>(activity)!!.requireDialog().window!!.decorView
        assertTrue(StartWalk.texts(sheet).containsAll(listOf("Sans", "Serif", "Mono")))
        StartWalk.tap(StartWalk.find(sheet, "Mono")!!)
        StartWalk.settle()
        val slider = activity.findViewById<Slider>(R.id.slider)
        assertTrue(StartWalk.until { slider.valueTo == 2f })
        slider.value = 2f // the user drags the slider to the third size
        StartWalk.step(activity, activity.getString(R.string.chat_btn_save)) // the page's Save button, found by its word
        assertTrue(StartWalk.until { ChatServer.chosen(me, "fontSize") == "large" && ChatServer.chosen(me, "fontFamily") == "mono" })
    }
}
