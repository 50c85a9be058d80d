/*
 * Shows a two-button dialog whose visibility is driven by a caller-supplied boolean state. It
 * renders only while the state is true, and either button hides it by setting the state back to
 * false. Its texts come from the composition-local SSO strings.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.widgets.DialogView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.LocalSsoStrings

@Composable
fun ForceLogoutDialog(
    state: MutableState<Boolean> = mutableStateOf(false)
) {
    val strings = LocalSsoStrings.current.forceLogoutDialog
    val navigation = LocalSsoNavigation.current
    
    // Reading the state here makes a button click's write to false recompose this function and
    // drop the dialog.
    if (state.value) {
        // onDismiss is empty, so a dismiss request changes no state; only the two buttons clear
        // it.
        DialogView(
            modifier = Modifier,
            primaryText = strings.primaryText,
            primaryButton = ButtonView.Model(
                text = strings.primaryButtonText,
                modifier = Modifier.fillMaxWidth(),
                onClick = { state.value = false }
            ),
            secondaryButton = ButtonView.Model(
                text = strings.secondaryButtonText,
                modifier = Modifier.fillMaxWidth(),
                style = ButtonView.Style.SECONDARY,
                onClick = { state.value = false }
            ),
            onDismiss = { }
        )
    }
}
