/*
 * Looks up the name of the response's passport issue country through getCountryName, using the
 * country list in the second element of the server config pair, and writes it, or an empty string
 * when null.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.ui.SsoViewModel

internal fun syncPassportIssueCountry(
    passportIssuingCountryState: MutableState<TextFieldValue>,
    model: SsoViewModel,
    solleBexStateLiveData: State<SolleBexState?>,
    serverConfigStateLiveData: State<Pair<ServerConfigState?, List<PhoenixCountry>>>
) {
    passportIssuingCountryState.value = TextFieldValue(
        model.getCountryName(
            solleBexStateLiveData.value?.solleBexResponse?.passportIssueCountry,
            serverConfigStateLiveData.value.second
        ) ?: ""
    )
}
