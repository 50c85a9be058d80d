/*
 * Drives the points history end to end against the stubbed rewards service. A logged-in user is
 * given a balance and one expiring entry, and the history is opened by deep link. Tapping the
 * balance must then navigate to the expiring-points page, which lists that entry's points and what
 * earned them.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.bigrewards.BigRewardsServer

/** The points balance of the points history opens the points about to expire, with what earned them. */
@RunWith(RobolectricTestRunner::class)
class ExpiringPointsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            BigRewardsServer.register()
        }
    }

    @Test fun balanceOpensThePointsAboutToExpire() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        // The member and its expiring points are keyed by SsoManager's user id, which is read
        // after logIn so it names the logged-in user.
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        BigRewardsServer.addExpiring(SsoManager.getUserId(), 500, "Flight KUL-PEN", "20991231000000")
        StartWalk.deepLink(activity, "airasia://pointshistory")
        assertTrue(StartWalk.until { "1250.0 pts" in StartWalk.texts(activity) })
        StartWalk.step(activity, "1250.0 pts")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.expiringBigPointsFragment })
        // The first argument prints the screen's texts if the wait fails.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(listOf("500 points", "Flight KUL-PEN")) })
    }
}
