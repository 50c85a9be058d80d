/*
 * Holds one country's code, name, icon URL and coordinates, all as optional strings.
 */
package com.lannotix.phoenix.adapters

import androidx.annotation.Keep

@Keep
data class CountryData(
    var code: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
