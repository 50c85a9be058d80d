/*
 * Serves one SsoViewModel through a single no-argument function, chosen by kind. Kinds 0 to 2
 * start an action and return Unit. Most other kinds return a read-only view of a view model flow.
 * Some kinds start loading first and then hand back the flow that the loaded data will arrive on.
 */
package app.sso.callbacks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.SsoViewModelPasskeyManagementCoroutine
import kotlinx.coroutines.launch
import com.lannotix.sso.ui.pages.MenuState

class ViewModelFlowProvider(
    private val viewModel: SsoViewModel,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            viewModel.loginByPasskey()
            Unit
        }
        1 -> {
            viewModel.registerNewPassKey()
            Unit
        }
        2 -> {
            viewModel.resetSignupFormState()
            Unit
        }
        // Kinds 3 and 10 return views of the same login state.
        3 -> viewModel.loginMutableState.asStateFlow()
        4 -> viewModel._requestOtpState.asStateFlow()
        5 -> viewModel._emailActivationState.asStateFlow()
        // A new flow is built on every call from the login status at that moment, so later login
        // changes do not reach it.
        6 -> MutableStateFlow(MenuState.default(viewModel.isUserLoggedIn()))
        7 -> viewModel.menuPageState
        8 -> {
            // The management coroutine is launched only on success, and the page state flow is
            // returned at once without waiting for it.
            viewModel.clientManager.getRegisteredPasskeysFlow().onSuccess { flow ->
                viewModel.viewModelScope.launch { SsoViewModelPasskeyManagementCoroutine(flow, viewModel)() }
            }
            viewModel._passKeyManagementPageState.asStateFlow()
        }
        9 -> viewModel.userState
        10 -> viewModel.loginMutableState.asStateFlow()
        11 -> viewModel._forgetPasswordPageState.asStateFlow()
        12 -> viewModel._signupFormPageState.asStateFlow()
        13 -> viewModel._userNameCheckState.asStateFlow()
        14 -> viewModel.languageList
        15 -> viewModel.verifyOtpMutableStateFlow.asStateFlow()
        // The default-login flag is captured once when this kind is invoked.
        16 -> MutableStateFlow(viewModel.clientManager.isDefaultMobileLogin())
        17 -> viewModel._defaultMobileLoginScreenState
        else -> {
            // Countries start loading before the flow is returned, so callers may first see its
            // earlier value.
            viewModel.loadCountries()
            viewModel._countriesState.asStateFlow()
        }
    }
}
