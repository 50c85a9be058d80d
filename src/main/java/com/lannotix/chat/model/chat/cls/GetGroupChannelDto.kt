/*
 * Holds group channel query options with defaults, such as a limit of 99, and converts them into
 * the chat client's own query object.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetGroupChannelDto(
    val customTypes: String = "",
    val userId: String = "",
    val order: String = "",
    val showEmpty: Boolean = false,
    val showFrozen: Boolean = false,
    val memberStateFilter: String = "",
    val limit: Int = 99,
    val metadataKey: String = "",
    val metadataValue: String = "",
    val includeUsers: String = "",
    val channelType: String = "",
    val showReadReceipt: Boolean = false,
    val showMember: Boolean = false,
    val userIds: String = ""
) {
    /**
     * Passes the first ten values by position, so channelType, showReadReceipt, showMember and
     * userIds are never handed on, and this order must match that constructor's parameters.
     */
    fun toChatClientGetGroupChannetDto(): com.lannotix.chat.models.GetGroupChannelDto =
        com.lannotix.chat.models.GetGroupChannelDto(
            customTypes, userId, order, showEmpty, showFrozen, memberStateFilter, limit, metadataKey,
            metadataValue, includeUsers
        )
}
