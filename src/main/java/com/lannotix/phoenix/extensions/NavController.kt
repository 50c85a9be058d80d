/*
 * Navigates only if the current destination has the direction's action; otherwise it does nothing.
 */
package com.lannotix.phoenix.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction)
    }
}
