/*
 * Pairs a nullable channel URL with a nullable exist flag, both defaulting to null, and compares
 * and hashes instances by those two values.
 */
package com.lannotix.chat.model

class ChannelPrivateGroupData(val channelUrl : String? = null,
                              val exist : Boolean? = null) {
    override fun toString(): String {
        return "ChannelPrivateGroupData(channelUrl=$channelUrl, exist=$exist)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelPrivateGroupData) return false

        if (channelUrl != other.channelUrl) return false
        if (exist != other.exist) return false

        return true
    }

    /**
     * With both values null the hash is 31 * 0 + 0, which is 0.
     */
    override fun hashCode(): Int {
        var result = channelUrl?.hashCode() ?: 0
        result = 31 * result + (exist?.hashCode() ?: 0)
        return result
    }
}
