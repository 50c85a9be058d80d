/*
 * Shows a verify-account prompt whose primary button calls the navigation's optional verify
 * callback. Dismissing it sets a remembered flag that swaps in VerifyAccountSignOutDialog, and
 * nothing here resets that flag to bring the prompt back.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings

@Composable
fun VerifyAccountDialog() {
    val strings = LocalSsoStrings.current.verifyAccountDialog
    val navigation = LocalSsoNavigation.current
    // remember keeps this flag across recompositions, but it starts over at false if this
    // composable leaves composition and comes back.
    val signOut = remember { mutableStateOf(false) }
    // The onClick lambda is remembered per navigation instance, and a null onVerifyAccountClicked
    // makes the tap do nothing.
    if (!signOut.value) DialogView(
        modifier = Modifier.testTag("dialog_verify_account"),
        primaryText = strings.primaryText,
        secondaryText = strings.secondaryText,
        primaryButton = ButtonView.Model(
            text = strings.primaryButtonText,
            modifier = Modifier.fillMaxWidth().testTag("dialog_primary_button"),
            onClick = remember(navigation) {
                { navigation.onVerifyAccountClicked?.invoke() }
            },
        ),
        // Dismissing the dialog offers the sign-out dialog instead
        onDismiss = remember { { signOut.value = true } },
    )

    // Composed in place of DialogView, which this code stops composing once sign-out is set.
    if (signOut.value) {
        VerifyAccountSignOutDialog()
    }
}
