/*
 * A click handler that either shows a dialog or starts passkey login straight away, then records a
 * passkey click plus one screen-specific event.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoViewModel

/**
 * @see [LoginPage] functions
 */
internal class PasskeyLoginClick(
    private val isPasskeyEnabled: Boolean,
    private val viewModel: SsoViewModel,
    private val isLoginFlow: Boolean,
    private val showPasskeyDialog: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val loginVisibility: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The dialog opens only if passkeys are enabled and showPasskeyDialog is false; any other
        // state calls loginByPasskey directly.
        if (isPasskeyEnabled && !showPasskeyDialog.value) {
            dialogVisible.value = true
        } else {
            viewModel.loginByPasskey()
        }
        SsoAnalytics.trackPasskeyClick()
        // Either a hidden login view or a non-login flow counts as the email login screen.
        if (!loginVisibility.value || !isLoginFlow) {
            SsoAnalytics.trackEmailLoginScreenLoginWithPasskeyCTAClick()
        } else {
            SsoAnalytics.trackLoginWithPasskeyCTAClick()
        }
    }
}
