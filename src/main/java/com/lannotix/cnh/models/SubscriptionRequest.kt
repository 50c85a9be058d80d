/*
 * Holds a subscription request as a serializable value: a project id and topics, plus optional id
 * arrays and a persistent flag that defaults to true. Equality and hash code are written out by
 * hand, so two requests built from separate arrays with equal contents still match. The companion
 * hands out a builder for callers that set the optional fields one at a time.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionRequest(
    val projectId: String,
    val topics: Array<String>,

    val ssoIds: Array<String>? = null,
    val ctIds: Array<String>? = null,
    val deviceIds: Array<String>? = null,
    val persistent: Boolean? = true
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SubscriptionRequest

        if (projectId != other.projectId) return false
        if (!topics.contentEquals(other.topics)) return false
        // A null array equals only another null array, so a null field and an empty array compare
        // unequal.
        if (ssoIds != null) {
            if (other.ssoIds == null) return false
            if (!ssoIds.contentEquals(other.ssoIds)) return false
        } else if (other.ssoIds != null) return false
        if (ctIds != null) {
            if (other.ctIds == null) return false
            if (!ctIds.contentEquals(other.ctIds)) return false
        } else if (other.ctIds != null) return false
        if (deviceIds != null) {
            if (other.deviceIds == null) return false
            if (!deviceIds.contentEquals(other.deviceIds)) return false
        } else if (other.deviceIds != null) return false
        if (persistent != other.persistent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = projectId.hashCode()
        // Uses the same 31-multiplier scheme as a generated hashCode, but with content hashes, so
        // requests that are equal under equals also hash alike; a null field adds 0.
        result = 31 * result + topics.contentHashCode()
        result = 31 * result + (ssoIds?.contentHashCode() ?: 0)
        result = 31 * result + (ctIds?.contentHashCode() ?: 0)
        result = 31 * result + (deviceIds?.contentHashCode() ?: 0)
        result = 31 * result + (persistent?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers write SubscriptionRequest.builder(...) directly.
         */
        @JvmStatic
        fun builder(projectId: String, topics: Array<String>) =
            SubscriptionRequestBuilder(projectId, topics)
    }
}
