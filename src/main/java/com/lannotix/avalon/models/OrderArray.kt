/*
 * Wraps an array of Order for serialization, overriding equality, hashing and toString to work on
 * array contents, since arrays otherwise compare by identity.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class OrderArray(
    val array: Array<Order>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as OrderArray

        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int {
        return array.contentHashCode()
    }

    override fun toString(): String {
        return "OrderArray(array=${array.contentToString()})"
    }

    /**
     * The empty companion gives the converter extensions a receiver.
     */
    companion object
}
