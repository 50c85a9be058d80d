package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredPasskeyArray(val array: Array<RegisteredPasskey>) {
    // Compare and hash the array by its contents rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RegisteredPasskeyArray

        if (!array.contentEquals(other.array)) return false

        return true
    }

    /**
     * Uses the same content-based view as equals, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return array.contentHashCode()
    }
}
