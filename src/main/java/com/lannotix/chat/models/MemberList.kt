/*
 * Wraps a Member list in a serializable model; equality and hashing delegate to the list's
 * element-by-element comparison.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberList(val list: List<Member>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberList) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    companion object
}
