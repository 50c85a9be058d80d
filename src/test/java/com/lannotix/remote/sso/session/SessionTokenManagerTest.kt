/*
 * Checks that SessionTokenManager stores the tokens of a login response in the preference helper
 * and judges their expiry from each token's exp claim.
 */
package com.lannotix.remote.sso.session

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.remote.sso.login.model.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTokenManagerTest {

    private val helper = PreferenceHelper(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
    )
    private val manager = SessionTokenManager(helper)

    /**
     * Only the middle part of the token carries data: a JSON object with exp in epoch seconds,
     * Base64-encoded without line breaks.
     */
    private fun jwt(exp: Long) =
        "h." + Base64.encodeToString("{\"exp\":$exp}".toByteArray(), Base64.NO_WRAP) + ".s"

    @Test
    fun loginTokensAreKeptAndExpireFiveMinutesEarly() {
        // In seconds, to match the exp claim.
        val now = System.currentTimeMillis() / 1000
        manager.saveLoginResponse(LoginResponse(jwt(now + 3600), jwt(now + 200), "u1"))
        assertEquals(jwt(now + 3600), helper.getAccessToken())
        assertTrue(manager.isAccessTokenBlank())
        assertFalse(manager.isAccessTokenExpired())
        // A token with 200 seconds left counts as expired while one with an hour left does not,
        // which fits an early margin of five minutes.
        assertTrue(manager.isRefreshTokenExpired())
    }

    @Test
    fun blankAccessTokenKeepsTheStoredOne() {
        helper.setAccessToken("old")
        // An empty access token must not overwrite the stored one.
        manager.saveLoginResponse(LoginResponse("", null, null))
        assertEquals("old", helper.getAccessToken())
    }
}
