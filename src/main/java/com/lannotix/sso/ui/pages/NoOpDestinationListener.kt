/*
 * Destination listener singleton that ignores every change, giving one shared instance that can be
 * registered and later removed by identity.
 */
package com.lannotix.sso.ui.pages

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination

internal object NoOpDestinationListener : OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Destination changes are deliberately ignored.
    }
}
