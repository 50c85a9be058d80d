/*
 * Runs the app under Robolectric against local stub servers and follows the pass referral flow.
 * The class setup starts the shared server and registers the settings and pass stubs once. The
 * test seeds two flags and one purchase before the activity starts, signs in and follows the
 * unlimited link. It then checks each destination and text through StartWalk.until, asserting the
 * Boolean that the wait returns.
 */
package com.lannotix.mobile

import android.view.View
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.settings.SettingsServer
import stubs.teltezo.TelteZoServer

/** Pass referral: with the referral banner on, the pass home's banner of a pass with a referral code opens the referral page of that pass. */
@RunWith(RobolectricTestRunner::class)
class SuperplusReferralJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            TelteZoServer.register()
        }
    }

    @Test
    fun referralBannerOpensTheReferralPage() {
        // Both flags are needed: this one lets the unlimited link reach the pass home, and the
        // next turns the banner on.
        SettingsServer.put("android_enable_unlimited_deals", "1")
        SettingsServer.put("android_enable_superplus_referral_banner", "1")
        // The referral_coupons entry with the code ANA-REF is what sets this pass apart from the
        // plain purchase used for the pass home alone.
        TelteZoServer.addPurchase("ana@example.com", Json.parseToJsonElement(
            """{"id":11,"pass_id":7,"pass_title":"Unlimited Asean","status":"active","referral_coupons":[{"id":"1","code":"ANA-REF"}]}""").jsonObject)
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.deepLink(activity, "airasia://unlimited")
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.TelteZoHomeFragment })
        // The comparison with true turns a missing view (null) into false, so until keeps waiting
        // instead of failing.
        assertTrue(StartWalk.until { activity.findViewById<View>(R.id.cv_referral_banner)?.isShown == true })
        activity.findViewById<View>(R.id.cv_referral_banner).performClick()
        StartWalk.settle()
        assertTrue(StartWalk.until { StartWalk.navController(activity)?.currentDestination?.id == R.id.superplusRefferalFragment })
        // The page's texts are the failure message; "Unlimited Asean" is the pass_title of the
        // seeded purchase, tying the referral page to that pass.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { "Unlimited Asean" in StartWalk.texts(activity) })
    }
}
