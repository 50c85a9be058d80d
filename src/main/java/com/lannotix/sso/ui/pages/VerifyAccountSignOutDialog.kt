/*
 * Shows the sign-out confirmation dialog, with its texts from LocalSsoStrings and its actions from
 * LocalSsoNavigation, both read from composition locals. The secondary button hides the dialog
 * through hideSignoutDialog, and the primary button invokes onSignOutClicked, which does nothing
 * when that callback is null. No visibility flag is read here, so the caller decides when to
 * compose it.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings

@Composable
fun VerifyAccountSignOutDialog() {
    val dialogStrings = LocalSsoStrings.current.verifyAccountSignOutDialog
    val navigation = LocalSsoNavigation.current

    // onDismiss is an empty lambda, so the two buttons are the only actions this dialog takes.
    DialogView(
        modifier = Modifier.testTag("dialog_verify_account_change_signout"),
        primaryText = dialogStrings.primaryText,
        secondaryText = dialogStrings.secondaryText,
        secondaryButton = ButtonView.Model(
            text = dialogStrings.secondaryButtonText,
            modifier = Modifier.fillMaxWidth().testTag("dialog_secondary_button"),
            style = ButtonView.Style.PRIMARY,
            onClick= remember(navigation) { { navigation.hideSignoutDialog() } }
        ),
        primaryButton = ButtonView.Model(
            text = dialogStrings.primaryButtonText,
            modifier = Modifier.fillMaxWidth().testTag("dialog_primary_button"),
            style = ButtonView.Style.SECONDARY,
            onClick = remember(navigation) { { navigation.onSignOutClicked?.invoke() } }
        ),
        onDismiss = remember { { } },
    )
}
