package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sso.SsoServer

/** A session whose access token has expired: the SSO client renews it through the sign-in service's refresh route before
 * the request that needs it, and the passkeys page, which the service lists only for a valid token, shows the user's passkey. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("security:Security") }

    @Test fun anExpiredAccessTokenIsRefreshedBeforeThePasskeysAreFetched() {
        val me = StartWalk.register("")!!
        SsoServer.addPasskey(me, Json.parseToJsonElement("""{"id":"pk1","name":"Ana's phone","createdAt":1765000000000,"lastUsedAt":1765100000000}""").jsonObject)
        // The login hands out an access token already past its "exp" (the service refuses it), with a valid refresh token.
        SsoServer.expireNextAccessToken()
        val activity = StartWalk.start()
        com.lannotix.util.GlobalApplicationHelper.isGooglePlayServicesAvailable = true
        AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Security")
        val passkeys = activity.getString(R.string.account_security_connections_text_passkeys)
        assertTrue(StartWalk.until { passkeys in StartWalk.texts(activity) })
        StartWalk.step(activity, passkeys)
        assertTrue(StartWalk.until { "Ana's phone" in StartWalk.texts(activity) })
        // One refresh renewed the session for every request after it.
        assertEquals(1, SsoServer.refreshes)
    }
}
