/*
 * Copies the emergency-contact flag into state, and a null flag becomes false, so this never
 * stores null.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import com.lannotix.sso.account.models.UserScreenInfo

private fun syncEmergencyContact(state: MutableState<Boolean?>, info: UserScreenInfo) {
    state.value = info.useEmergencyContact == true
}
