package com.lannotix.sso.userInfo.model

import com.squareup.moshi.JsonClass

/**
 * The address form's state: the address fields, one error (a string resource id) per field, the
 * server's error message and whether save was pressed.
 */
@JsonClass(generateAdapter = true)
data class ShippingScreenAddressInfo(
    val addressId: String? = null,
    val labelError: Int? = null,
    val contactNameError: Int? = null,
    val contactNumberError: Int? = null,
    val countryError: Int? = null,
    val countryCodeError: Int? = null,
    val stateError: Int? = null,
    val cityError: Int? = null,
    val postalCodeError: Int? = null,
    val placeError: Int? = null,
    val label: String? = null,
    val contactName: String? = null,
    val contactNumber: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val state: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val place: String? = null,
    val apiErrorMessage: String? = null,
    val isPreferred: Boolean = false,
    val isSaveClicked: Boolean = false,
) {
    companion object {
        /** The form for [address]; an empty form when there is none. */
        fun fromShippingAddress(address: ShippingAddress?): ShippingScreenAddressInfo =
            address?.let {
                ShippingScreenAddressInfo(
                    addressId = it.id, label = it.label, contactName = it.contactName,
                    contactNumber = it.contactNumber, country = it.country, countryCode = it.countryCode,
                    state = it.state, city = it.city, postalCode = it.postalCode, place = it.place,
                    isPreferred = it.isPreferred,
                )
            } ?: ShippingScreenAddressInfo()
    }
}
