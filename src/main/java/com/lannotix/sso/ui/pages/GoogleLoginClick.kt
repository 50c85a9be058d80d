/*
 * A click handler, used as a plain function, that may start Google sign-in in the given coroutine
 * scope and then records analytics. Sign-in is launched when isEnabled is false, or when isEnabled
 * is true and dialogState is true. On success it navigates to the dashboard. On failure the error
 * is written into errorState before the error dialog is shown, so the dialog can read it. The
 * analytics calls run on every click, whether or not sign-in was launched.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @see [LoginPage] functions
 */
internal class GoogleLoginClick(
    private val isEnabled: Boolean,
    private val scope: CoroutineScope,
    private val isSocialLogin: Boolean,
    private val dialogState: MutableState<Boolean>,
    private val viewModel: SsoViewModel,
    private val navigation: SsoNavigation,
    private val errorState: MutableState<Any?>,
    private val loginState: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isEnabled) {
            val googleAccount = mutableStateOf<Any?>(null)
            scope.launch {
                viewModel.loginByGoogle(
                    activity = null,
                    onSuccess = { account ->
                        googleAccount.value = account
                        navigation.getDashboard()
                    },
                    onError = { error ->
                        errorState.value = error
                        navigation.getErrorAlertDialog()
                    },
                )
            }
        } else {
            // When enabled, sign-in starts only if dialogState is true; a false value makes the
            // click record analytics and nothing else.
            if (dialogState.value) {
                val googleAccount = mutableStateOf<Any?>(null)
                scope.launch {
                    viewModel.loginByGoogle(
                        activity = null,
                        onSuccess = { account ->
                            googleAccount.value = account
                            navigation.getDashboard()
                        },
                        onError = { error ->
                            errorState.value = error
                            navigation.getErrorAlertDialog()
                        },
                    )
                }
            }
        }
        // The social-screen event needs both isSocialLogin and loginState true; each other
        // combination is recorded as a click on the email login screen.
        if (isSocialLogin && loginState.value) {
            SsoAnalytics.trackSocialLoginClick(SocialPlatform.GOOGLE)
        } else {
            SsoAnalytics.trackEmailLoginScreenSocialLoginClick(SocialPlatform.GOOGLE)
        }
        // This Google event is sent on every click, after the screen-specific event.
        SsoAnalytics.trackLoginGoogleClick()
    }
}
