/*
 * Holds two required lists of CountryInfo, read from the popularCountries and countries JSON keys;
 * neither has a default.
 */
package com.lannotix.sso.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountriesInfo(
    @SerialName("popularCountries") val popularCountries : List<CountryInfo>,
    @SerialName("countries") val countries : List<CountryInfo>,
) {
    companion object {}
}
