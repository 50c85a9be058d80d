/*
 * Selects the first gender option when the stored user's gender matches the male label, ignoring
 * case. Anything else selects the second, including when no user is loaded.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lannotix.sso.models.PersonalInfoStrings
import com.lannotix.sso.models.User

internal fun syncGenderSelection(
    genderState: MutableState<String>,
    strings: PersonalInfoStrings,
    genderOptions: List<String>,
    userState: State<User?>,
) {
    val user = userState.value
    // genderOptions must hold at least two entries.
    genderState.value =
        if (user?.gender?.lowercase() == strings.genderMale.lowercase()) genderOptions[0]
        else genderOptions[1]
}
