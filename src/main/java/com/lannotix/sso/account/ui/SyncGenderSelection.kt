/*
 * Turns the user's gender into the selected index of a two-option gender control.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import com.lannotix.sso.account.models.Gender
import com.lannotix.sso.account.models.UserScreenInfo

private fun syncGenderSelection(state: MutableState<Int>, info: UserScreenInfo) {
    // Only MALE gives 0; every other value, null included, gives 1.
    val index = if (info.gender == Gender.MALE) 0 else 1
    state.value = index
}
