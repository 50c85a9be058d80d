/*
 * Serializable request that holds ssoIds. equals and hashCode work on the array contents, so two
 * requests with the same strings in the same order match.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class OnlineClientsRequest(
    val ssoIds:  Array<String>,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineClientsRequest

        return ssoIds.contentEquals(other.ssoIds)
    }

    override fun hashCode(): Int {
        // Agrees with equals, so equal contents give equal hashes.
        return ssoIds.contentHashCode()
    }
}
