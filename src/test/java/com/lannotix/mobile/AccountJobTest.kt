package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.life.LifeServer

@RunWith(RobolectricTestRunner::class)
class AccountJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() = server("personalInfo:Personal information")

        /** The stand-ins, with the account menu service holding one open section of [items] ("id:title"). */
        fun server(vararg items: String) {
            StartWalk.server()
            LifeServer.register()
            val subMenus = items.joinToString(",") { """{"id":"${it.substringBefore(':')}","title":"${it.substringAfter(':')}"}""" }
            LifeServer.addMenuSection("en-GB", Json.parseToJsonElement("""{"id":"main","title":"My account information",
                "config":{"isChevronVisible":true,"isExpanded":true},"subMenus":[$subMenus]}""").jsonObject)
        }

        /** Logs in and opens the Account tab once the menu service's section shows. */
        fun openAccount(activity: android.app.Activity) {
            StartWalk.logIn(activity)
            StartWalk.step(activity, "Account")
            assertTrue(StartWalk.until { "My account information" in StartWalk.texts(activity) })
        }
    }

    /** The menu shows the menu service's section, the profile service's name of the user and the version line, and on
     * this first visit the header's coachmark. */
    @Test fun accountTabShowsTheAccountMenu() {
        val activity = StartWalk.start(); openAccount(activity)
        assertEquals(R.id.nav_bottom_new_account_menu, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.until {
            StartWalk.texts(activity).let { texts -> "My account" in texts && texts.any { it.startsWith("App version") } &&
                "Ana Lim" in texts && "Personal information" in texts }
        })
        // The header's coachmark shows on the first visit (in a popup window); closed, it goes, and the next visit shows it no more.
        val coachmark = "Swipe down to switch to your social profile"
        assertTrue(StartWalk.until { coachmark in popupTexts(activity) })
        // Its close button is the popup's one clickable node.
        popupNodes(activity).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(StartWalk.until { coachmark !in popupTexts(activity) })
        StartWalk.step(activity, "Home")
        StartWalk.step(activity, "Account")
        assertTrue(StartWalk.until { "My account information" in StartWalk.texts(activity) })
        assertFalse(coachmark in popupTexts(activity))
    }

    /** The nodes of the Compose screens in windows other than the activity's (popups). */
    private fun popupNodes(activity: android.app.Activity) = ComposeWalk.roots(null)
        .filter { it !in ComposeWalk.roots(activity.window.decorView) }.flatMap { ComposeWalk.tree(it.semanticsOwner.rootSemanticsNode) }

    private fun popupTexts(activity: android.app.Activity) =
        popupNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
