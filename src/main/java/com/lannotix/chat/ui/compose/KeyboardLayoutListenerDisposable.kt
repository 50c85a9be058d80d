/*
 * Removes a stored global-layout listener from the view's tree observer when the Compose effect
 * holding it is disposed.
 */
package com.lannotix.chat.ui.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class KeyboardLayoutListenerDisposable internal constructor(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
