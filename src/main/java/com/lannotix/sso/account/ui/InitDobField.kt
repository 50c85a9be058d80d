/*
 * Fills the date-of-birth field from the user info.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.account.models.UserScreenInfo

private fun initDobField(state: MutableState<TextFieldValue>, info: UserScreenInfo) {
    // With a null dob the field is empty and the cursor sits at position 0.
    state.value = TextFieldValue(info.dob ?: "")
}
