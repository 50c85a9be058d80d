/*
 * Holds one shipping address as a serializable record; every field defaults to null, so input that
 * leaves fields out still decodes.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * Only area and isPreferred are var and can change in place; changing any other field needs
 * copy().
 */
@Serializable
data class ShippingAddress(
    var area: String? = null,
    val label: String? = null,
    val contactName: String? = null,
    val contactNumber: String? = null,
    var isPreferred: Boolean? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val state: String? = null,
    val shippingAddressId: String? = null,
    val postalCode: String? = null,
    val place: String? = null,
    val dialingCode: String? = null,
    val phoneNumber: String? = null,
)
