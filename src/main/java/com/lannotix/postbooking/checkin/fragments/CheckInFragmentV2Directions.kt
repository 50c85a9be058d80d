/*
 * Provides NavDirections for three argument-free navigation actions, each a new
 * ActionOnlyNavDirections around a fixed action id. The private constructor and abstract modifier
 * leave the companion functions as the only entry points.
 */
package com.lannotix.postbooking.checkin.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

abstract class CheckInFragmentV2Directions private constructor() {
    companion object {
        fun actionCheckInToMyOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_check_in_to_my_orders)

        fun actionCheckInToMyOrdersV2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_check_in_to_my_orders_v2)

        fun actionCheckInToOrderSummaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_check_in_to_orderSummaryFragment)
    }
}
