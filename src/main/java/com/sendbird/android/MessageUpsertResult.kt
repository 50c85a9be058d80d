/*
 * Holds the result of one local message upsert: the message that was replaced, which may be null,
 * the message that replaced it, and the transition type. Equality and the hash use all three;
 * toString prints the type, then the requestId and sendingStatus of each message.
 */
package com.sendbird.android

public class MessageUpsertResult(
    private val deletedMessage: BaseMessage?,
    private val upsertedMessage: BaseMessage,
    public val type: UpsertType
) {
    override fun toString(): String {
        return buildString {
            append("[$type] ")
            append("${deletedMessage?.requestId}[${deletedMessage?.sendingStatus}]")
            append(" -> ")
            append("${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MessageUpsertResult) return false

        if (deletedMessage != other.deletedMessage) return false
        if (upsertedMessage != other.upsertedMessage) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null deletedMessage counts as 0 before the 31-based mixing.
        var result = deletedMessage?.hashCode() ?: 0
        result = 31 * result + upsertedMessage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    public enum class UpsertType {
        PENDING_CREATED,
        PENDING_TO_FAILED,
        PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING,
        NOTHING
    }
}
