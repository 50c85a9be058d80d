/*
 * Fills the last-name field from the user info.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.account.models.UserScreenInfo

private fun initLastNameField(state: MutableState<TextFieldValue>, info: UserScreenInfo) {
    // With a null last name the field is empty and the cursor sits at position 0.
    state.value = TextFieldValue(info.lastName ?: "")
}
