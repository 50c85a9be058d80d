/*
 * Tests PreferenceHelper through IPreferenceHelper against a real shared preferences file. Tests
 * write either through the helper or straight into the preferences under raw key names, then read
 * back through the helper. That way they also pin the key names the helper uses. The chat terms
 * test registers a TestSsoBridge in Koin because that flag is read per signed-in user.
 */
package com.lannotix.core.utils.prefrences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.TestSsoBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceHelperTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("prefs", Context.MODE_PRIVATE)
    /**
     * Typed as the interface, so the tests reach only what callers of IPreferenceHelper can reach.
     */
    private val helper: IPreferenceHelper = PreferenceHelper(preferences)

    @Test
    fun storedValuesReadBackUnderTheirKeys() {
        helper.bookingJwtToken = "jwt-1"
        helper.isOnboardingCompleted = true
        // Stored per module name; the read below uses the same name and gets 42 back.
        helper.setLobAppUpdate("hotel", "42")
        assertEquals("jwt-1", helper.bookingJwtToken)
        assertTrue(helper.isOnboardingCompleted)
        assertEquals("42", helper.getLobAppUpdate("hotel"))
        // Nothing set a language, so the default comes back.
        assertEquals("en-GB", helper.languageOrDefault)
    }

    @Test
    fun debugModeReadsTheDebugCountryInsteadOfTheLocatedOne() {
        // Writes the located country straight under its raw key, bypassing the helper; commit
        // makes the write synchronous.
        preferences.edit().putString("user_loc_country", "MY").commit()
        helper.setUserLocationDebug("TH")
        // With debug_mode unset, the located country is returned even though a debug country is
        // stored.
        assertEquals("MY", helper.countryCode)
        preferences.edit().putBoolean("debug_mode", true).commit()
        // Once debug_mode is true, the same getter returns the debug country instead.
        assertEquals("TH", helper.countryCode)
    }

    @Test
    fun clearUserInfoDropsTheUserAndTheSessionButNotTheDevice() {
        helper.setUsername("someone")
        helper.bookingJwtToken = "jwt-1"
        helper.firstTimeOpen = true
        // Expected to reset the JWT to an empty string and remove USER_NAME, while device-level
        // flags such as firstTimeOpen survive.
        helper.clearUserInfo()
        assertEquals("", helper.bookingJwtToken)
        // contains shows the key was removed, not just blanked.
        assertTrue(!preferences.contains("USER_NAME"))
        assertTrue(helper.firstTimeOpen)
    }

    /** A new install reads as fresh until the app terms are accepted (the China start shows its terms dialog until then). */
    @Test
    fun aNewInstallIsFreshUntilTheTermsAreAccepted() {
        // A new preferences file has no FRESH_APP_INSTALL entry, and the getter reads that absence
        // as true.
        assertTrue(helper.isFreshAppInstall)
        preferences.edit().putBoolean("FRESH_APP_INSTALL", false).commit()
        assertFalse(helper.isFreshAppInstall)
    }

    /** The chat terms, once accepted, read back as accepted for that user and no other (the chat home asks again otherwise). */
    @Test
    fun chatTermsAcceptedReadBackForTheUserWhoAcceptedThem() {
        val bridge = TestSsoBridge()
        // The same bridge instance is kept so the test can change its user part way through.
        startKoin { modules(module { single<SsoBridge> { bridge } }) }
        try {
            assertFalse(helper.isChatTncAcknowledged)
            helper.isChatTncAcknowledged = true
            assertTrue(helper.isChatTncAcknowledged)
            // Switching the user id returned by getUserId makes the flag read false again, so the
            // stored acceptance is tied to that id.
            bridge.user = "u2"
            assertFalse(helper.isChatTncAcknowledged)
        } finally {
            stopKoin()
        }
    }
}
