/*
 * Sets the passport expiry field from the response's ic expiry date, formatted, when that date is
 * set and editing is off; in every other case, including a null state, the field is emptied.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.extensions.isSet

internal fun syncPassportExpiryLabel(
    passportExpiryDateState: MutableState<TextFieldValue>,
    isEditing: MutableState<Boolean>,
    solleBexStateLiveData: State<SolleBexState?>
) {
    passportExpiryDateState.value = TextFieldValue(
        if (solleBexStateLiveData.value?.solleBexResponse?.ic?.expiryDate.isSet() && !isEditing.value)
            formatUserDate(
                solleBexStateLiveData.value?.solleBexResponse?.ic?.expiryDate
            )
        else ""
    )
}
