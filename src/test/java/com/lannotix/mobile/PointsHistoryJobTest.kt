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

/** The points history link opens the BIG points history with the member's balance and transactions, without the empty
 * state, and the expiry card with the next expiring points; a member with no transactions sees the empty state alone. */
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
        val empty = listOf("No transactions", "So far, nothing yet.")
        BigRewardsServer.addMember(SsoManager.getUserId(), 1250, 12.5)
        StartWalk.deepLink(activity, "airasia://pointshistory")
        assertTrue(StartWalk.until { StartWalk.navController(activity)!!.currentDestination!!.id == R.id.pointTransactionFragment })
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).containsAll(empty + "1250.0 pts") })

        // The history asks for the year up to its first opening: the rows are of the day before.
        val yesterday = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis() - 86_400_000))
        for (row in listOf("Flight KUL-PEN", "Hotel stay")) BigRewardsServer.addTransaction(SsoManager.getUserId(), yesterday, 250, row)
        BigRewardsServer.addExpiring(SsoManager.getUserId(), 500, "Flight KUL-PEN", "20271231000000")
        StartWalk.navController(activity)!!.popBackStack()
        StartWalk.deepLink(activity, "airasia://pointshistory")
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { StartWalk.texts(activity).let {
            it.containsAll(listOf("Flight KUL-PEN", "Hotel stay", "500 pts expiring on 31st Dec 2027")) && it.none(empty::contains) } })
    }
}
