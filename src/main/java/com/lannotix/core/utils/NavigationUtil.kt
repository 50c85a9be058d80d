/*
 * Navigates only when the current destination resolves the direction's action id; otherwise,
 * including when there is no destination, it does nothing.
 */
package com.lannotix.core.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController.safeNavigate(direction: NavDirections, navOptions: NavOptions? = null) {
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) {
        navigate(direction, navOptions)
    }
}
