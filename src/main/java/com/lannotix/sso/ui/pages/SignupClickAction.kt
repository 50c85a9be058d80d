/*
 * A click handler whose behaviour is fixed at construction: the constructor chosen sets mode, and
 * invoke switches on it. Mode 0 starts Facebook sign-in, mode 1 starts Google sign-in or flips
 * loginState, and mode 2 saves a preferred language and country. The fields are shared by all
 * modes, and some hold different types per mode, so invoke casts them back. verificationState
 * receives the error object in modes 0 and 1 but is reset to false in mode 2.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * @see [SignupPage] and [ChangePreferredLanguageDialog] functions
 */
internal class SignupClickAction : () -> Unit {
    private val scope: CoroutineScope
    private val navigation: SsoNavigation
    /**
     * Typed Any because mode 2 stores a language string here while the other modes store an
     * SsoViewModel; invoke casts by mode, so mode and stored type must stay matched.
     */
    private val viewModel: Any
    /**
     * Mode 1 casts this to MutableState<Boolean> and writes it; mode 2 reads its value as a
     * LoginModel.
     */
    private val loginState: State<*>
    private val signupState: MutableState<Boolean>
    private val verificationState: MutableState<Any?>
    private val isEnabled: Boolean
    /**
     * Set only by the constructors: 0, 1 or 2.
     */
    private val mode: Int

    /**
     * Selected when isEnabled comes first, giving mode 1 (Google). This overload and the next take
     * the same parameter names and types, so only the positional order of the arguments tells them
     * apart.
     */
    constructor(
        isEnabled: Boolean,
        scope: CoroutineScope,
        signupState: MutableState<Boolean>,
        viewModel: SsoViewModel,
        navigation: SsoNavigation,
        verificationState: MutableState<Any?>,
        loginState: MutableState<*>,
    ) {
        this.mode = 1
        this.isEnabled = isEnabled
        this.scope = scope
        this.signupState = signupState
        this.viewModel = viewModel
        this.navigation = navigation
        this.verificationState = verificationState
        this.loginState = loginState
    }

    /**
     * Selected when the scope comes first, giving mode 0 (Facebook).
     */
    constructor(
        scope: CoroutineScope,
        isEnabled: Boolean,
        navigation: SsoNavigation,
        viewModel: SsoViewModel,
        signupState: MutableState<Boolean>,
        verificationState: MutableState<Any?>,
        loginState: MutableState<*>,
    ) {
        this.mode = 0
        this.scope = scope
        this.isEnabled = isEnabled
        this.navigation = navigation
        this.viewModel = viewModel
        this.signupState = signupState
        this.verificationState = verificationState
        this.loginState = loginState
    }

    /**
     * Selected when a String is passed as viewModel, giving mode 2 (preferred language).
     */
    constructor(
        scope: CoroutineScope,
        navigation: SsoNavigation,
        viewModel: String,
        signupState: MutableState<Boolean>,
        verificationState: MutableState<Any?>,
        loginState: State<*>,
        isEnabled: Boolean,
    ) {
        this.mode = 2
        this.scope = scope
        this.navigation = navigation
        this.viewModel = viewModel
        this.signupState = signupState
        this.verificationState = verificationState
        this.loginState = loginState
        this.isEnabled = isEnabled
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // The signup event is recorded before the coroutine starts, so it is sent even if
                // sign-in fails. isEnabled is reused here as the email-only scope flag.
                SsoAnalytics.trackSignupFacebookClick()
                scope.launch {
                    (viewModel as SsoViewModel).loginByFacebook(
                        activity = null,
                        useEmailScopeOnly = isEnabled,
                        onSuccess = { navigation.getDashboard() },
                        onError = { error ->
                            verificationState.value = error
                            navigation.getErrorAlertDialog()
                        },
                    )
                }
            }
            1 -> {
                SsoAnalytics.trackSignupGoogleClick()
                // If enabled and signupState is false, the click only sets loginState to true and
                // does not sign in.
                if (isEnabled && !signupState.value) {
                    (loginState as MutableState<Boolean>).value = true
                } else {
                    val googleAccount = mutableStateOf<Any?>(null)
                    scope.launch {
                        (viewModel as SsoViewModel).loginByGoogle(
                            activity = null,
                            onSuccess = { account ->
                                googleAccount.value = account
                                navigation.getDashboard()
                            },
                            onError = { error ->
                                verificationState.value = error
                                navigation.getErrorAlertDialog()
                            },
                        )
                    }
                }
            }
            else -> {
                // Language is the lowercased string cut to two characters, for example "English"
                // gives "en". Country is the first two characters of cca3, for example "MYS" gives
                // "MY", or an empty string when countryCodeItem2 or cca3 is null. Success
                // navigates and then clears both flags. Error clears verificationState and shows
                // the dialog without storing the error.
                scope.launch {
                    SsoBridge.instance.setPreferredLanguage(
                        language = (viewModel as String).toLowerCase().take(2),
                        country = ((loginState.value) as LoginModel).countryCodeItem2?.cca3?.take(2)
                            .orEmpty(),
                        onSuccess = {
                            navigation.getDashboard()
                            verificationState.value = false
                            signupState.value = false
                        },
                        onError = { error ->
                            verificationState.value = false
                            navigation.getErrorAlertDialog()
                        },
                    )
                }
            }
        }
    }
}
