package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoViewModel

/**
 * DeactivatedUserDialog displays a dialog when a user account is deactivated.
 * It shows a message based on the account status and provides an option to request activation.
 *
 * @param controller NavHostController for navigation actions.
 * @param showDialogState Mutable state to control the visibility of the dialog.
 * @param username The username of the user whose account is deactivated.
 * @param isTerminated Indicates if the account is terminated.
 * @param isTemporarilyLocked Indicates if the account is temporarily locked.
 * @param viewModel The SSO view model for managing user interactions.
 */
@Composable
fun DeactivatedUserDialog(
    controller: NavHostController = rememberNavController(),
    showDialogState: MutableState<Boolean>,
    username: String = "",
    isTerminated: Boolean = true,
    isTemporarilyLocked: Boolean = false,
    viewModel: SsoViewModel = viewModel { SsoViewModel() }
) {
    // Strings and navigation come from composition locals, so an ancestor must provide them.
    val localization = LocalSsoStrings.current.deactivatedUserDialog
    val ssoNavigation = LocalSsoNavigation.current

    // The dialog is composed only while this flag is true, so clearing it from either button
    // removes the dialog.
    if (showDialogState.value) {

        // Three cases: terminated and not locked offers an activation link, terminated and locked
        // offers password reset, and not terminated offers customer support whatever
        // isTemporarilyLocked is.
        DialogView(modifier = Modifier.testTag("login_deactivated_account_dialog"),
            primaryText = if (isTerminated) localization.accountIsTerminated else localization.accountIsLocked,

            secondaryText =
            if (isTerminated)
                if (!isTemporarilyLocked) localization.forYourSafetyDeactivatedAccount
                else localization.temporarilyLockedYourAccount
            else localization.accountIsLockedForSafetyReasons,
            primaryButton = ButtonView.Model(
                text = if (isTerminated)
                    if (!isTemporarilyLocked) localization.requestActivationLink else localization.resetPassword
                else localization.customerSupport, modifier = Modifier.width(
                    280.dp
                ), style = ButtonView.Style.PRIMARY, onClick = remember(
                    showDialogState,
                    isTerminated,
                    viewModel,
                    username,
                    controller,
                    ssoNavigation
                ) {
                    {
                        // Hide the dialog first so it closes on either branch, including when the
                        // action navigates away.
                        showDialogState.value = false
                        // Only isTerminated picks the action; isTemporarilyLocked changes the text
                        // alone, so it is left out of the remember keys.
                        if (isTerminated) {
                            viewModel.requestActivationLink(username, controller)
                        } else {
                            ssoNavigation.onContactCustomerSupportClicked?.invoke()
                        }
                    }
                }
            ),
            secondaryButton = ButtonView.Model(
                text = localization.okay, modifier = Modifier.width(
                    280.dp
                ),
                style = ButtonView.Style.SECONDARY,
                onClick = remember(showDialogState) { { showDialogState.value = false } }),
            onDismiss = remember { {} })
    }
}
