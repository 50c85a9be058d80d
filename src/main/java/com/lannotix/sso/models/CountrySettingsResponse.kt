/*
 * Holds a country's mobileLogin flag, which kotlinx serialization encodes and decodes.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class CountrySettingsResponse(
    val mobileLogin: Boolean
)
