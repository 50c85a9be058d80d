package com.lannotix.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My orders: the tab opens the orders landing page with its active and past lists. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = StartWalk.server()
    }

    @Test
    fun myOrdersTabShowsTheActiveAndPastOrders() {
        val activity = StartWalk.start()
        StartWalk.logIn(activity)
        StartWalk.step(activity, "My orders")
        assertEquals(R.id.nav_bottom_my_orders, StartWalk.navController(activity)!!.currentDestination!!.id)
        assertTrue(StartWalk.texts(activity).containsAll(listOf("orders_landing_screen", "Active", "Past")))
    }
}
