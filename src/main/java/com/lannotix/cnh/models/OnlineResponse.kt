/*
 * Models a serializable online-status reply made of a flag and an array of sessions, with equality
 * and hashing overridden so that replies holding the same sessions match.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class OnlineResponse(
    val isOnline: Boolean,
    val sessions: Array<Session> = arrayOf()
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnlineResponse

        if (isOnline != other.isOnline) return false
        if (!sessions.contentEquals(other.sessions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isOnline.hashCode()
        // Uses the usual 31 multiplier over the content hash, so two empty session arrays hash the
        // same, in step with equals.
        result = 31 * result + sessions.contentHashCode()
        return result
    }

    companion object
}
