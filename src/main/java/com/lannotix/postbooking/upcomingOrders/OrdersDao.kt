/*
 * Declares one operation that clears stored order booking table data.
 */
package com.lannotix.postbooking.upcomingOrders

interface OrdersDao {

    fun clearOrderBookingsTableData()
}
