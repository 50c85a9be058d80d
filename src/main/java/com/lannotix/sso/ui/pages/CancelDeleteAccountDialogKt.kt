/*
 * Shows a dialog while showDialogState is true that offers to cancel a scheduled account deletion,
 * with the expiry date placed into its subtitle. Each time it appears it logs a view event and a
 * deletion-scheduled error event labelled for signup or login. The cancel button runs the login
 * method's CancelDialogAction. The submit button builds ConfirmDeleteAction from the method, view
 * model, navigation, scope and account details, then runs it.
 */
@file:JvmName("CancelDeleteAccountDialogKt")

package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel

@Composable
fun CancelDeleteAccountDialog(
    showDialogState: MutableState<Boolean>,
    expiryDate: String = "",
    loginMethod: LoginMethod,
    email: String = "",
    mergedProviders: String = "",
    model: SsoViewModel = viewModel { SsoViewModel() },
    isSignup: Boolean = false,
) {
    val dialogTexts = LocalSsoStrings.current.cancelDeleteAccountDialog
    val pageTexts = LocalSsoStrings.current.deleteAccountPage
    val nav = LocalSsoNavigation.current
    val state = model.loginPageState.collectAsState()
    // The confirm action receives this scope, whose coroutines are cancelled when this composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val subTitle = dialogTexts.subTitle.replace("%s", expiryDate)

    // Both analytics events fire once each time the dialog becomes visible.
    if (showDialogState.value) {
        // Keyed on Unit, so recomposition does not restart it; it restarts only after the if
        // branch leaves and re-enters composition.
        LaunchedEffect(Unit) {
        SsoAnalytics.trackAccountDeletionLoginView()
        // The last label uses the view model's login method, read once when the effect starts, not
        // the loginMethod parameter.
        SsoAnalytics.trackSSOApiErrors(
            "USER_SCHEDULED_FOR_DELETION",
            "USER_SCHEDULED_FOR_DELETION",
            "USER_SCHEDULED_FOR_DELETION",
            "sc_message_deleting_account",
            if (isSignup) "signup-home" else "login",
            pageTexts.secondaryText,
            if (!isSignup) "${state.value.loginMethod?.name} Login"
            else "${state.value.loginMethod?.name} Signup"
        )
        }
        // onDismiss does nothing, so the dialog stays until showDialogState.value turns false.
        DialogView(
            modifier = Modifier.testTag("login_cancel_delete_account_dialog"),
            primaryText = dialogTexts.title,
            secondaryText = subTitle,
            secondaryButton = ButtonView.Model(
                dialogTexts.cancel,
                Modifier.width(280.dp),
                ButtonView.Style.SECONDARY,
            ) { loginMethod.CancelDialogAction(showDialogState) },
            primaryButton = ButtonView.Model(
                dialogTexts.submit,
                Modifier.width(280.dp),
                ButtonView.Style.PRIMARY,
            ) {
                // The returned value is invoked at once, so each click runs the action with the
                // current arguments.
                com.lannotix.sso.ui.pages.ConfirmDeleteAction(
                    loginMethod,
                    coroutineScope,
                    model,
                    nav,
                    isSignup,
                    email,
                    mergedProviders,
                    showDialogState
                )()
            },
            onDismiss = {},
        )
    }
}
