/*
 * Holds a subscription result as a code, a message and an optional array of failed topics, with
 * equality and hashing written by hand so the array is matched by its elements.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val code: String,
    val message: String,
    val failedTopics: Array<String>? = null,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubscriptionResponse

        if (code != other.code) return false
        if (message != other.message) return false
        // Arrays are compared by content, not by reference
        if (failedTopics != null) {
            if (other.failedTopics == null) return false
            if (!failedTopics.contentEquals(other.failedTopics)) return false
        } else if (other.failedTopics != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        // A null array adds 0, so two responses with null topics hash alike, as equals treats them
        // as equal.
        result = 31 * result + (failedTopics?.contentHashCode() ?: 0)
        return result
    }
}
