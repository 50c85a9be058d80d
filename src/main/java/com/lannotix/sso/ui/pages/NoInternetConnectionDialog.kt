/*
 * Shows a localized no-internet dialog while the caller's state is true. Its one button sets that
 * state to false, which hides the dialog when it recomposes.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoStrings

@Composable
fun NoInternetConnectionDialog(
    showDialogState: MutableState<Boolean>
) {
    val localization = LocalSsoStrings.current.noInternetConnectionDialog

    // Reading value here subscribes this composable, so any change to the flag makes it run again.
    if (showDialogState.value) {

        DialogView(
            primaryText = localization.title,
            secondaryText = localization.subTitle,
            primaryButton = ButtonView.Model(
                text = localization.ok,
                modifier = Modifier.width(280.dp),
                style = ButtonView.Style.PRIMARY,
                onClick = {
                    showDialogState.value = false
                }
            ),
            onDismiss = {}
        )
    }
}
