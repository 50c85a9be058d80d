package com.lannotix.mobile

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.Navigation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.life.LifeServer

@RunWith(RobolectricTestRunner::class)
class EditSocialProfileJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            AccountJobTest.server("personalInfo:Personal information")
            LifeServer.putSocialProfile("ana@example.com", Json.parseToJsonElement(
                """{"nickname":"analim","biography":"Likes trains"}""").jsonObject)
        }
    }

    /** The own social profile's edit icon opens the edit page with the stored profile; a new bio saved goes to the
     * profile service (multipart edit), and back on the Account tab the social profile shows it, nickname kept. */
    @Test fun savedBioShowsOnTheSocialProfile() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        // The social profile header's icons: QR, then edit.
        ProfileQrJobTest.iconButtons(activity)[1].config[SemanticsActions.OnClick].action!!.invoke()
        StartWalk.settle()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.editSocialProfileV2Fragment })
        // The form is filled from the stored profile (off the main thread) before it is edited.
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("analim", "Likes trains")) })
        StartWalk.step(activity, "Bio=Flies to Kuching")
        // Saved, the app reads the profile back from the service and stores it; then its snackbar says so, for 4 s (a
        // step's settle would outlast it), and the page may close.
        ComposeWalk.click(activity.window.decorView, "Save")
        assertTrue(StartWalk.until { "Profile updated" in StartWalk.texts(activity) })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(StartWalk.until { Navigation.findNavController(activity, R.id.app_nav_host_fragment).currentDestination?.id == R.id.mainFragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("Flies to Kuching", "@analim")) })
    }
}
