/*
 * Wraps a Member array in a serializable model whose equality compares the array's contents.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberArray(val array: Array<Member>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemberArray

        // Plain array equality checks identity, so contentEquals compares elements here, matching
        // contentHashCode below.
        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int {
        return array.contentHashCode()
    }

    companion object
}
