/*
 * Serializable wrapper around an Array of Message that overrides equals, hashCode and toString to
 * use the array's contents, since a data class would otherwise compare and print the array by
 * reference.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageArray(
    val array: Array<Message>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (null == other) {
            return false
        }
        // Requires the exact same runtime class, so a subclass instance is never equal.
        if (MessageArray::class.java != other::class.java) {
            return false
        }
        other as MessageArray
        if (!array.contentEquals(other.array)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return array.contentHashCode()
    }

    override fun toString(): String {
        return "MessageArray(array=${array.contentToString()})"
    }

    /**
     * Empty companion object gives the converter extensions a receiver.
     */
    companion object
}
