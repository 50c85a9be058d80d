package com.lannotix.sso.ui.pages

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** Disposable effect result that removes the NavController destination-changed listener on dispose. */
class SignupPageListenerDisposable(
    private val controller: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    /**
     * Unregistering here stops the listener firing after the effect leaves composition.
     */
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
