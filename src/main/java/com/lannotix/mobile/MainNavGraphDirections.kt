/*
 * Navigation directions: each companion function wraps one action id in an
 * ActionOnlyNavDirections, so navigating with it passes no arguments. The private constructor on
 * the abstract class leaves the companion as the only entry point.
 */
package com.lannotix.mobile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class MainNavGraphDirections private constructor() {
    companion object {
        public fun actionGlobalNavBottomHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_nav_bottom_home)

        public fun actionGlobalNavBottomMyOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_nav_bottom_my_orders)

        public fun actionNavBottomHomeToNavBottomMyOrders(): NavDirections =
            ActionOnlyNavDirections(R.id.action_nav_bottom_home_to_nav_bottom_my_orders)
    }
}
