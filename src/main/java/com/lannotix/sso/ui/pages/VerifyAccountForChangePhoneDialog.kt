/*
 * Asks the user to confirm by email before changing their phone number, and reacts to the email
 * OTP request that the confirm button starts through SsoViewModel. The view model's
 * requestEmailOtpForPhoneUpdateState is collected here, and an effect keyed on it moves to the
 * change-phone OTP page on success. The caller owns showDialogState, which decides whether the
 * dialog is drawn and is set false here to close it.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.withUpdatedInfo
import androidx.navigation.NavGraph.Companion.findStartDestination

@Composable
fun VerifyAccountForChangePhoneDialog(
    navigationController: NavHostController = rememberNavController(),
    ssoViewModel: SsoViewModel = viewModel { SsoViewModel() },
    showDialogState: MutableState<Boolean>,
    preferredLocale: String? = "en-GB",
    email: String,
) {
    val dialogStrings = LocalSsoStrings.current.verifyAccountChangePhoneDialogStrings
    val requestEmailOtpState by ssoViewModel.requestEmailOtpForPhoneUpdateState.collectAsState()

    // The effect reruns on each new state, and the when takes the first matching branch, so
    // success wins over any error or requesting flag set at the same time.
    LaunchedEffect(requestEmailOtpState) {
        when {
            requestEmailOtpState?.success == true -> {
                val startDestinationRoute = navigationController.graph.findStartDestination().route
                navigationController.navigate(
                    route = SsoPages.ChangePhoneOtpPage.withUpdatedInfo(email, null, null),
                ) {
                    // Pops the back stack up to the graph's start destination before pushing the
                    // OTP page; if that destination has no route, nothing is popped.
                    startDestinationRoute?.let { popUpTo(it) }
                }
                showDialogState.value = false
                ssoViewModel.resetEmailOtpForPhoneUpdateState()
            }
            // A network error, a non-empty error message or a request in flight each only close
            // the dialog and never navigate.
            requestEmailOtpState?.isNetworkError == true ->
                showDialogState.value = false
            !requestEmailOtpState?.errorMessage.isNullOrEmpty() ->
                showDialogState.value = false
            requestEmailOtpState?.requestingOtp == true ->
                showDialogState.value = false
        }
    }

    // Only the drawing depends on the flag; the effect above still runs while the dialog is
    // hidden, so a later success still navigates.
    if (showDialogState.value) {
        // Each %s in the secondary text becomes the concealed email, and the confirm button sends
        // the request with preferredLocale, or en-GB when it is null.
        DialogView(
            modifier = Modifier.testTag("dialog_verify_account_change_phone"),
            primaryText = dialogStrings.primaryText,
            secondaryText = dialogStrings.secondaryText.replace("%s", getConcealedEmailAddressString(email)),
            secondaryButton = ButtonView.Model(
                text = dialogStrings.secondaryButtonText,
                modifier = Modifier.fillMaxWidth().testTag("dialog_secondary_button"),
                style = ButtonView.Style.SECONDARY,
                onClick = remember(showDialogState) {
                    {
                        // Cancelling only hides the dialog; no OTP is requested.
                        showDialogState.value = false
                    }
                }
            ),
            primaryButton = ButtonView.Model(
                text = dialogStrings.primaryButtonText,
                modifier = Modifier.fillMaxWidth().testTag("dialog_primary_button"),
                style = ButtonView.Style.PRIMARY,
                onClick = remember(ssoViewModel, email, preferredLocale) {
                    { ssoViewModel.requestEmailOtpForPhoneNumberUpdate(email, preferredLocale ?: "en-GB") }
                },
            ),
            onDismiss = remember { { } },
        )
    }
}
