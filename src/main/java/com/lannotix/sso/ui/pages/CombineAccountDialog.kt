/*
 * Shows a two-button dialog offering to combine accounts. Either button hides it for good and
 * reports the choice to navigation.onCombineAccountDialogClicked: true for the primary button,
 * false for the secondary.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings

@Composable
fun CombineAccountDialog() {
    val strings = LocalSsoStrings.current.combineAccountDialog
    val navigation = LocalSsoNavigation.current
    SsoClientManager.getInstance()
    // Starts visible and is remembered, so after either button sets it false the dialog stays
    // hidden for as long as this composable stays in composition; callers cannot reopen it.
    val dialogState = remember { mutableStateOf(true) }
    if (dialogState.value) {
        DialogView(modifier = Modifier.testTag("dialog_combine_accounts"),
            primaryText = strings.primaryText,
            secondaryText = strings.secondaryText,
            primaryButton = ButtonView.Model(strings.primaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dialog_primary_button"),
                onClick = {
                    dialogState.value = false
                    navigation.onCombineAccountDialogClicked?.invoke(true)
                }
            ),
            secondaryButton = ButtonView.Model(strings.secondaryButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("dialog_secondary_button"),
                style = ButtonView.Style.SECONDARY,
                onClick = {
                    dialogState.value = false
                    navigation.onCombineAccountDialogClicked?.invoke(false)
                }
            ),
            onDismiss = {})
    }
}
