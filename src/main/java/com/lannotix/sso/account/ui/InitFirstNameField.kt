/*
 * Fills the first-name field from the user info.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.account.models.UserScreenInfo

private fun initFirstNameField(state: MutableState<TextFieldValue>, info: UserScreenInfo) {
    // With a null first name the field is empty and the cursor sits at position 0.
    state.value = TextFieldValue(info.firstName ?: "")
}
