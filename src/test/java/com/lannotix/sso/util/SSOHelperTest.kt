/*
 * Runs SSOHelper.processMessageFromSSOWebView on Base64-encoded JSON messages, with Koin supplying
 * a preference helper, a TestSsoBridge and a SessionTokenManager built on them. The first element
 * of the returned pair is the outcome the tests check: 1 for a login, 0 or 2 for a logout
 * depending on whether the bridge holds tokens, and 3 for close-webview. JUnit makes a new test
 * object per test, so each test starts from a bridge with no tokens.
 */
package com.lannotix.sso.util

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.SsoBridge
import com.lannotix.core.utils.TestSsoBridge
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.remote.session.SessionTokenManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SSO web view's messages: a login there signs the app in, a logout there is reported once signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SSOHelperTest {
    /**
     * Starts with no user and no tokens, so a logout reports 0 until a test assigns accessToken
     * and refreshToken.
     */
    private val bridge = TestSsoBridge(user = "", accessToken = null, refreshToken = null, email = null)

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferenceHelper(context.getSharedPreferences("sso_helper_test", Context.MODE_PRIVATE))
        // startKoin fails while another Koin context is running, so tearDown's stopKoin has to run
        // after every test.
        startKoin {
            modules(module {
                single<IPreferenceHelper> { preferences }
                single<SsoBridge> { bridge }
                // get() resolves the constructor argument from the singles declared above.
                single { SessionTokenManager(get()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Encodes a message the way the helper takes it: Base64 of the JSON bytes with DEFAULT flags,
     * which break the output into lines of 76 characters.
     */
    private fun message(json: String) = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)

    @Test
    fun aLoginInTheWebViewSignsTheAppIn() {
        val result = SSOHelper.processMessageFromSSOWebView(
            message("""{"type":"login","accessToken":"a1","refreshToken":"r1","userId":"u1"}""")
        )
        assertEquals(1, result.first)
        // The bridge records each refresh as its arguments in order: refresh token, access token,
        // user id, then the source tag WEB.
        assertEquals(listOf(listOf("r1", "a1", "u1", "WEB")), bridge.refreshed)
    }

    @Test
    fun aLogoutCountsOnlyWhenTheAppHoldsASession() {
        val logout = message("""{"type":"logout"}""")
        assertEquals(0, SSOHelper.processMessageFromSSOWebView(logout).first)
        // Setting both tokens is what makes the same logout message report 2 instead of 0.
        bridge.accessToken = "a1"
        bridge.refreshToken = "r1"
        assertEquals(2, SSOHelper.processMessageFromSSOWebView(logout).first)
        assertEquals(3, SSOHelper.processMessageFromSSOWebView(message("""{"type":"close-webview"}""")).first)
    }
}
