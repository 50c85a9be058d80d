/*
 * Opens the chat's people search through a deep link passed to MainActivity2.handleIntent, types a
 * nickname and taps the matching row. The test then waits for the public social profile to show
 * the nickname and job that the life server holds. The settings flag and both servers' users are
 * put in place before the app starts.
 */
package com.lannotix.mobile

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chat.ChatServer
import stubs.life.LifeServer
import stubs.settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class SocialProfileJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            ChatServer.register()
            LifeServer.register()
            SettingsServer.register()
        }
    }

    /** With the QR profile on (android_enable_qr_profile), a user picked in the chat's people search opens that user's public
     * social profile, with the nickname and job that the profile service holds. */
    @Test fun pickedUserOpensTheirPublicSocialProfile() {
        // The flag is put before StartWalk.start, so the app finds it on the settings server from
        // its first request.
        SettingsServer.put("android_enable_qr_profile", "1")
        ChatServer.addUser("friend-2", "chloe")
        LifeServer.putSocialProfile("friend-2", Json.parseToJsonElement(
            """{"firstName":"Chloe","lastName":"Tan","nickname":"chloe","socialJobPosition":"Pilot"}""").jsonObject)
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        (activity as MainActivity2).handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://life/search")))
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.search_user_fragment })
        activity.findViewById<EditText>(R.id.search_edit_text).setText("chloe")
        // The list view is looked up once. Its rows appear later, when the search answer comes
        // back, which the wait below covers.
        val list = activity.findViewById<ViewGroup>(R.id.channel_recycler_view)
        assertTrue(StartWalk.until { StartWalk.find(list, "chloe") != null })
        // The text view itself may not be clickable. tap climbs to the nearest clickable parent,
        // the row, and clicks that.
        StartWalk.tap(StartWalk.find(list, "chloe")!!)
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.publicSocialProfileV2Fragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("@chloe", "Pilot")) })
    }
}
