package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("tnc:Terms of use", "privacyPolicy:Privacy statement") }

    /** The Account menu's Terms of use opens the terms page, under its title, in the app's web view. */
    @Test fun termsOfUseOpensTheTermsPage() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Terms of use")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.webViewFragment && "Terms and Conditions" in StartWalk.texts(activity) })
    }
}
