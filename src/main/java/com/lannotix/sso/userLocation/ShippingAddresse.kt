/*
 * Holds one shipping address as thirteen optional strings, each defaulting to null, with latitude
 * and longitude kept as text; Moshi reads and writes it through ShippingAddresseJsonAdapter.
 */
package com.lannotix.sso.userLocation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShippingAddresse(
    val area: String? = null,
    val contactName: String? = null,
    val contactNumber: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val fullForm: String? = null,
    val label: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val place: String? = null,
    val postalCode: String? = null,
    val shippingAddressId: String? = null,
    val state: String? = null
)
