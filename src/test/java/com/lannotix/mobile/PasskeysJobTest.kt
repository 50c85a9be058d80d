/*
 * Checks that the passkey management page lists the passkeys the SSO stub holds for the user. One
 * passkey is stored under the registered id before the app starts. The test marks Google Play
 * services available, then opens Account and Security. It taps the passkeys entry by its string
 * resource and waits for the management destination and the stored name.
 */
package com.lannotix.mobile

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.sso.SsoServer

/** Security's Passkeys opens the passkey management page, which lists the passkeys the SSO service holds for the user. */
@RunWith(RobolectricTestRunner::class)
class PasskeysJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("security:Security") }

    @Test fun passkeysListTheRegisteredPasskeys() {
        // register returns a nullable id; the !! fails the test at once if none comes back, since
        // the passkey is stored under it.
        val me = StartWalk.register("")!!
        SsoServer.addPasskey(me, Json.parseToJsonElement(
            """{"id":"pk1","name":"Ana's phone","createdAt":1765000000000,"lastUsedAt":1765100000000}""").jsonObject)
        val activity = StartWalk.start()
        // A device with Google Play services (the platform's credential manager).
        com.lannotix.util.GlobalApplicationHelper.isGooglePlayServicesAvailable = true
        // The Play services flag is already set when Account and Security are opened.
        AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Security")
        // The entry's label comes from the app's resources, so the wait and the tap use the same
        // text as the page.
        val passkeys = activity.getString(R.string.account_security_connections_text_passkeys)
        assertTrue(StartWalk.until { passkeys in StartWalk.texts(activity) })
        StartWalk.step(activity, passkeys)
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.passkeyManagementFragment })
        // The name is the one given to the stored passkey, so its showing means the list came from
        // the SSO stub.
        assertTrue(StartWalk.until { "Ana's phone" in StartWalk.texts(activity) })
    }
}
