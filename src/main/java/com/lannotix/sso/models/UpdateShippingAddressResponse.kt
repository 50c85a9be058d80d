/*
 * Describes the reply to a shipping-address update, which carries only a nullable address id, and
 * keeps its error-code strings as companion constants.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * shippingAddressId is nullable but has no default, so kotlinx.serialization normally expects the
 * key in the JSON.
 */
@Serializable
class UpdateShippingAddressResponse(
    val shippingAddressId: String?
) {

    /**
     * Each value equals its name without the ERROR_ prefix, except ERROR_UNKNOWN, whose value is
     * UNKNOWN_ERROR.
     */
    companion object {
        const val ERROR_SHIPPING_ADDRESS_INVALID_CONTACT_NAME = "SHIPPING_ADDRESS_INVALID_CONTACT_NAME"
        const val ERROR_SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER = "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER"
        const val ERROR_SHIPPING_ADDRESS_INVALID_AREA = "SHIPPING_ADDRESS_INVALID_AREA"
        const val ERROR_SHIPPING_ADDRESS_INVALID_PLACE = "SHIPPING_ADDRESS_INVALID_PLACE"
        const val ERROR_SHIPPING_ADDRESS_INVALID_POSTAL_CODE = "SHIPPING_ADDRESS_INVALID_POSTAL_CODE"
        const val ERROR_SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL = "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL"
        const val ERROR_SHIPPING_ADDRESS_MAX_ALLOWED = "SHIPPING_ADDRESS_MAX_ALLOWED"
        const val ERROR_UNKNOWN = "UNKNOWN_ERROR"
    }
}
