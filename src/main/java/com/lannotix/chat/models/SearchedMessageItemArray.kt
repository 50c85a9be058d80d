/*
 * Wraps an array of SearchedMessageItem in a serializable data class, with equals and hashCode
 * overridden so wrappers holding equal elements compare equal.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchedMessageItemArray(
    val array: Array<SearchedMessageItem>
) {
    // Arrays are compared and hashed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as SearchedMessageItemArray

        if (!array.contentEquals(other.array)) return false

        return true
    }

    override fun hashCode(): Int = array.contentHashCode()
}
