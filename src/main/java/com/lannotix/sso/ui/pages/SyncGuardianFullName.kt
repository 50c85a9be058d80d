/*
 * Fills fullNameState from the stored guardian full name, with guardianNameState's text removed as
 * a prefix and the result trimmed; "First Last" with "First" gives "Last".
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.sso.models.User

internal fun syncGuardianFullName(
    fullNameState: MutableState<TextFieldValue>,
    guardianNameState: MutableState<TextFieldValue>,
    userState: State<User?>,
) {
    val user = userState.value
    // A prefix that doesn't match leaves the whole stored name in place, and a missing user or
    // name gives empty text.
    val guardianFullName = user?.parentGuardianFullName?.removePrefix(guardianNameState.value.text)
    fullNameState.value = TextFieldValue((guardianFullName ?: "").trim())
}
