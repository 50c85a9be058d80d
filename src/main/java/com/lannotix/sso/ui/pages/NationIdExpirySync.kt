/*
 * Writes the formatted expiry date from the latest response into the national ID field, but only
 * when a date is set and editing is off; any other case clears the field.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.extensions.isSet

internal fun syncNationIdExpiry(
    nationIdExpiryDateState: MutableState<TextFieldValue>,
    isEditing: MutableState<Boolean>,
    solleBexStateLiveData: State<SolleBexState?>
) {
    nationIdExpiryDateState.value = TextFieldValue(
        if (solleBexStateLiveData.value?.solleBexResponse?.ic?.expiryDate.isSet() && !isEditing.value)
            formatUserDate(solleBexStateLiveData.value?.solleBexResponse?.ic?.expiryDate)
        else ""
    )
}
