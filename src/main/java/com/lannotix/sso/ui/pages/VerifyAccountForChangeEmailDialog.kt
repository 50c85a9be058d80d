/*
 * Shows a confirmation dialog that asks the view model to send a phone OTP before an email change,
 * then reacts to the result of that request. The caller owns the dialog's visibility through
 * showDialogState, which this code sets to false on cancel and on request outcomes. The primary
 * button starts the request, and a LaunchedEffect watches the request state. On success, the
 * effect navigates to the change-email OTP page, hides the dialog and resets the state.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withUpdatedInfo

/**
 * The language parameter can be null; the OTP request then falls back to "en-GB".
 */
@Composable
fun VerifyAccountForChangeEmailDialog(
    controller: NavHostController = rememberNavController(),
    model: SsoViewModel = viewModel { SsoViewModel() },
    showDialogState: MutableState<Boolean>,
    language: String? = "en-GB",
    email: String,
    dialingCode: String,
    phoneNumber: String
) {

    val ssoStrings = LocalSsoStrings.current
    val dialogStrings = ssoStrings.verifyAccountChangeEmailDialogStrings
    // A null value means no request has reported state yet, so the effect below does nothing.
    val requestOtp = model.requestPhoneOtpForEmailUpdateState.collectAsState()

    // Keyed on the state value, so the block reruns each time the view model publishes a new
    // request state.
    LaunchedEffect(requestOtp.value) {
        requestOtp.value?.let { state ->
            if (state.success == true) {
                // If the start destination has no route, the navigate call below skips popUpTo and
                // keeps the whole back stack.
                val newRoute = controller.graph.findStartDestination().route
                val currentPage = SsoPages.ChangeEmailOtpPage
                controller.navigate(
                    currentPage.withUpdatedInfo(email, dialingCode, phoneNumber),
                    { newRoute?.let { popUpTo(it) } }
                )
                showDialogState.value = false
                // Resetting clears the success state, so a later recomposition or return to this
                // dialog does not navigate again.
                model.resetPhoneOtpForEmailUpdateState()
            } else if (state.isNetworkError) {
                showDialogState.value = false
            } else if (state.errorMessage?.isNotEmpty() == true) {
                showDialogState.value = false
            } else if (state.requestingOtp) {
                showDialogState.value = false
            }
        }
    }

    // When hidden, nothing is drawn, but the effect above keeps watching the request state.
    if (showDialogState.value) {

        DialogView(
            modifier = Modifier.testTag("dialog_verify_account_change_email"),
            primaryText = dialogStrings.primaryText,
            secondaryText = dialogStrings.secondaryText
                .replace(
                    oldValue = "%d",
                    newValue = getConcealedPhoneNumberString(phoneNumber)
                )
                .replace(
                    oldValue = "%s",
                    newValue = dialingCode
                ),
            secondaryButton = ButtonView.Model(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dialog_secondary_button"),
                style = ButtonView.Style.SECONDARY,
                text = dialogStrings.secondaryButtonText,
                onClick = {
                    showDialogState.value = false
                }
            ),
            primaryButton = ButtonView.Model(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dialog_primary_button"),
                style = ButtonView.Style.PRIMARY,
                text = dialogStrings.primaryButtonText,
                onClick = {
                    model.requestPhoneOtpForEmailUpdate(
                        dialingCode = dialingCode,
                        phoneNumber = phoneNumber,
                        cultureCode = language ?: "en-GB"
                    )
                }
            ),
            onDismiss = {}
        )

    }
}
