package com.lannotix.sso.ui.pages

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Disposable handle that removes the [NavController.OnDestinationChangedListener]
 * from the [NavHostController] when disposed.
 */
internal class DestinationListenerDisposable(
    private val controller: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    /**
     * Must run on the same controller and listener instance that were registered.
     */
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
