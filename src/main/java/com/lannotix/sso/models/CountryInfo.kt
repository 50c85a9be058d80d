/*
 * Serializable country record whose six string fields are all optional; any key missing from the
 * JSON decodes as null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class CountryInfo(
    val cultureCode: String? = null,
    val countryCode3C: String? = null,
    val dialingCode: String? = null,
    val countryCode: String? = null,
    val name: String? = null,
    val defaultCurrencyCode: String? = null,
) {
    companion object {}
}
