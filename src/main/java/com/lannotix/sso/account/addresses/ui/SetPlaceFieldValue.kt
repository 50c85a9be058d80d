/*
 * Overwrites the field state with the info's place, turning null into empty text and resetting the
 * cursor to the start.
 */
package com.lannotix.sso.account.addresses.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.userInfo.model.ShippingScreenAddressInfo

fun setPlaceFieldValue(state: MutableState<TextFieldValue>, info: ShippingScreenAddressInfo) {
    state.value = TextFieldValue(info.place ?: "")
}
