/*
 * Serializable model holding one optional addressId; it stays null when the JSON omits it.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
class AddShippingAddressResponse(
    val addressId: String? = null,
) {
    /**
     * Empty companion, so the JSON converter extensions have a Companion receiver to attach to.
     */
    companion object
}
