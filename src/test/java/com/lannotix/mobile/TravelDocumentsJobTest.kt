/*
 * Checks one Account menu entry under Robolectric. The shared AccountJobTest setup is given the
 * entry "travelDocument:Travel information". The test opens Account, taps that entry and waits for
 * the travel documents form.
 */
package com.lannotix.mobile

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TravelDocumentsJobTest {
    companion object { @JvmStatic @BeforeClass fun server() = AccountJobTest.server("travelDocument:Travel information") }

    /** The Account menu's Travel information opens the travel documents form (passport, national ID). */
    @Test fun travelInformationOpensTheTravelDocumentsForm() {
        val activity = StartWalk.start(); AccountJobTest.openAccount(activity)
        StartWalk.step(activity, "Travel information")
        val main = androidx.navigation.Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        // The destination on the main nav host and the "Passport details" text must both hold in
        // the same poll.
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.solleBexV2Fragment && "Passport details" in StartWalk.texts(activity) })
    }
}
