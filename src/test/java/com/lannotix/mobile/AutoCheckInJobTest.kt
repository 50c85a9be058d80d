/*
 * Turns on the settings flag, registers a user with auto check-in on, and drives the app to the
 * Check-in tab. The test taps the switch and confirms "Turn off" in the Compose dialog. It then
 * waits for the service to report auto check-in off and checks that the switch is unchecked.
 */
package com.lannotix.mobile

import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.checkin.CheckInServer
import stubs.settings.SettingsServer

/** Auto check-in: the Check-in tab shows that the user's auto check-in is on; switched off and confirmed, the service turns it off. */
@RunWith(RobolectricTestRunner::class)
class AutoCheckInJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            // Reuses CheckInJobTest's server setup and adds the settings service on top of it.
            CheckInJobTest.server()
            SettingsServer.register()
        }
    }

    @Test
    fun checkInTabTurnsAutoCheckInOff() {
        SettingsServer.put("enable_auto_checkin", "1")
        val userId = StartWalk.register("")!!
        // The user starts with auto check-in on and an enabled time, which the tab shows in its
        // "Enabled on" text.
        CheckInServer.setAutoCheckin(userId, true, "2026-12-01T08:00:00Z")
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "action_global_nav_bottom_check_in_v2")
        // A lambda, so each call looks the switch up again in the current view tree instead of
        // holding a view that may not exist yet.
        val switch = { activity.findViewById<SwitchCompat>(R.id.auto_checkin_switch) }
        assertTrue(StartWalk.until { switch()?.isChecked == true && StartWalk.texts(activity).any { it.startsWith("Enabled on") } })
        switch().performClick()
        assertTrue(StartWalk.until { ComposeWalk.click(null, "Turn off") })
        assertTrue(StartWalk.until { !CheckInServer.autoCheckinOf(userId) })
        // Read only after the service reports the change, so it checks the switch's state after
        // the confirmed turn-off.
        assertFalse(switch().isChecked)
    }
}
