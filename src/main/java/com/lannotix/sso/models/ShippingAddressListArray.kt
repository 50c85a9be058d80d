/*
 * Serializable group of address lists whose equality and hash follow the array contents rather
 * than the array reference.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressListArray(
        val array: Array<ShippingAddressList>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShippingAddressListArray

        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same contents that equals compares, so equal objects get equal hashes.
        return array.contentHashCode()
    }
}
