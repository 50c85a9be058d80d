package com.lannotix.mobile

import com.lannotix.core.utils.SsoManager
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.bigrewards.BigRewardsServer

/** The points history link opens the BIG points history with the member's balance and transactions. */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryJobTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StartWalk.server()
            BigRewardsServer.register()
        }
    }

    @Test fun pointsHistoryLinkShowsBalanceAndTransactions() {
        val activity = StartWalk.start(); StartWalk.logIn(activity)
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        BigRewardsServer.addTransaction(SsoManager.getUserId(), SimpleDateFormat("yyyyMMddHHmmss").format(Date()), 250, "Flight KUL-PEN")
        StartWalk.deepLink(activity, "airasia://pointshistory")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.pointTransactionFragment })
        assertTrue(StartWalk.until { StartWalk.texts(activity).containsAll(listOf("1250.0 pts", "Flight KUL-PEN")) })
    }
}
