/*
 * Tests CoreUtils.isJWTTokenExpired on the booking token stored through PreferenceHelper. Each
 * test writes a crafted token into the helper, then asks whether it has expired. The token helper
 * builds a Bearer-prefixed, dot-separated string whose middle part is a base64 JSON payload
 * holding exp as a quoted count of epoch seconds.
 */
package com.lannotix.core.utils

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.utils.prefrences.PreferenceHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The booking JWT counts as expired unless its exp lies more than five minutes ahead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUtilsJwtTest {

    /**
     * Backed by a real shared preferences file. Robolectric gives each test a fresh application,
     * so values do not carry over between tests.
     */
    private val helper = PreferenceHelper(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("jwt", Context.MODE_PRIVATE)
    )

    private fun token(expInSeconds: Long): String {
        // exp is the current time plus the offset, in epoch seconds. token(600) expires ten
        // minutes out, beyond the five-minute (300 s) margin. token(200) falls inside that margin
        // and so reads as expired.
        val exp = System.currentTimeMillis() / 1000 + expInSeconds
        // Uses the standard alphabet with padding; the URL-safe test below uses the other alphabet
        // without padding.
        val payload = Base64.encodeToString("{\"exp\":\"$exp\"}".toByteArray(), Base64.NO_WRAP)
        return "Bearer header.$payload.signature"
    }

    @Test
    fun expiryFollowsTheFiveMinuteMargin() {
        helper.bookingJwtToken = token(600)
        assertFalse(CoreUtils.isJWTTokenExpired(helper, "booking"))
        helper.bookingJwtToken = token(200)
        assertTrue(CoreUtils.isJWTTokenExpired(helper, "booking"))
    }

    @Test
    fun aPayloadInTheUrlSafeAlphabetIsRead() {
        val exp = System.currentTimeMillis() / 1000 + 600
        // JWTs use base64url: the name "Zoë" encodes with a "_" ("...Wm_Dqy...").
        val payload = Base64.encodeToString("{\"name\":\"Zo\u00eb\",\"exp\":\"$exp\"}".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        helper.bookingJwtToken = "Bearer header.$payload.signature"
        assertFalse(CoreUtils.isJWTTokenExpired(helper, "booking"))
    }

    @Test
    fun missingOrUnreadableTokensCountAsExpired() {
        // An empty token has no payload part to decode.
        helper.bookingJwtToken = ""
        assertTrue(CoreUtils.isJWTTokenExpired(helper, "booking"))
        // With no dots there is no middle section to read as a payload.
        helper.bookingJwtToken = "no-payload"
        assertTrue(CoreUtils.isJWTTokenExpired(helper, "booking"))
    }
}
