/*
 * Holds the nullable details of a one-to-one channel and gives it value semantics by hand, so
 * equality, hashing and the text form all use the same five properties.
 */
package com.lannotix.chat.model

class ChannelOneToOneData(val channelUrl : String?,
                          val receiverId : String?,
                          val receiver : String?,
                          val exist : Boolean?,
                          val isJoined : Boolean?) {
    override fun toString(): String {
        return "ChannelOneToOneData(channelUrl=$channelUrl, receiverId=$receiverId, receiver=$receiver, exist=$exist, isJoined=$isJoined)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelOneToOneData) return false

        if (channelUrl != other.channelUrl) return false
        if (receiverId != other.receiverId) return false
        if (receiver != other.receiver) return false
        if (exist != other.exist) return false
        if (isJoined != other.isJoined) return false

        return true
    }

    /**
     * Combines the five property hashes with the usual multiply-by-31 scheme and uses 0 for any
     * null, so two instances that are equal here always hash alike.
     */
    override fun hashCode(): Int {
        var result = channelUrl?.hashCode() ?: 0
        result = 31 * result + (receiverId?.hashCode() ?: 0)
        result = 31 * result + (receiver?.hashCode() ?: 0)
        result = 31 * result + (exist?.hashCode() ?: 0)
        result = 31 * result + (isJoined?.hashCode() ?: 0)
        return result
    }
}
