package com.lannotix.sso.ui.pages

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Disposable that removes the registered [listener] from [navController] when disposed.
 * Used as the `onDispose` return value inside the [DisposableEffect] in LoginPage.
 */
class LoginPageDestinationListenerDisposable(
    private val navController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    /**
     * Must run when the effect leaves composition. Otherwise the controller keeps the listener and
     * calls it on later destination changes.
     */
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
