/*
 * Builds a callback for a country selection. It stores the chosen country's name and code into UI
 * state, starts navigation only when both are present, always clears the loading flag, and returns
 * the selected name or an empty string.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.ui.SsoNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CountrySelectedAction(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    countryName: MutableState<String>,
    countryCode: MutableState<String>,
    navigation: SsoNavigation?,
): (Any?) -> String = { selected ->
    val country = selected as? CountryInfo
    country?.let { info ->
        info.name?.let { name ->
            countryName.value = name
            // A CountryInfo with a name but a null countryCode updates countryName only, leaves
            // countryCode unchanged and skips navigation. A selection that is not a CountryInfo
            // changes nothing but the loading flag.
            info.countryCode?.let { code ->
                countryCode.value = code
                scope.launch { navigateToCountry(navigation, name, code) }
            }
        }
    }
    isLoading.value = false
    (selected as? CountryInfo)?.name ?: ""
}
