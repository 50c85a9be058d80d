package com.lannotix.mobile

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.life.LifeServer

@RunWith(RobolectricTestRunner::class)
class ProfileQrJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("personalInfo:Personal information")
            LifeServer.putSocialProfile("ana@example.com", Json.parseToJsonElement(
                """{"nickname":"analim","url":"https://example.com/u/analim"}""").jsonObject)
        }

        /** The icon buttons (clickable nodes showing an IconView) on screen, in composition order, the account page's back button aside. */
        fun iconButtons(activity: android.app.Activity): List<SemanticsNode> {
            return ComposeWalk.roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    "IconView" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                    it.config.getOrNull(SemanticsProperties.TestTag) != "accounts_back_button" }.sortedBy { it.id }
        }
    }

    /**
     * After a login in the running app, the social profile's QR action opens the profile QR page with the profile
     * service's name and nickname (the page reads the stored account of the user logged in now).
     */
    @Test fun profileQrShowsTheUsersNameAndNickname() {
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "My account information" in StartWalk.texts(activity) })
        iconButtons(activity).first().config[SemanticsActions.OnClick].action!!.invoke() // the social profile header's QR icon
        StartWalk.settle()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.qr_profile_v2_fragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Ana ", "Lim", "@analim")) })
    }
}
