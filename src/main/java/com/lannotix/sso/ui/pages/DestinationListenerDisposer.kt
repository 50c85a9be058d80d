/*
 * Ends a Compose disposable effect by detaching the shared no-op destination listener from the
 * navigation controller once the effect leaves composition.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavHostController

class DestinationListenerDisposer(
    private val navController: NavHostController,
) : DisposableEffectResult {
    override fun dispose() {
        var listener: OnDestinationChangedListener = NoOpDestinationListener
        // Removal goes by listener instance, and the object singleton is always the same instance.
        navController.removeOnDestinationChangedListener(listener)
    }
}
