/*
 * Holds the settings for a group channel as a Moshi-serialisable value and copies them into the
 * chat client's GroupChannelDto of the same name.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GroupChannelDto(
    val name: String = "",
    val data: String? = "",
    val userIds: List<String>? = emptyList(),
    val operatorIds: List<String>? = emptyList(),
    val customType: String? = "",
    val isSuper: Boolean? = false,
    val isPublic: Boolean? = false,
    val isEphemeral: Boolean? = false,
    val isDistinct: Boolean? = false,
    val coverUrl: String? = "",
) {
    /**
     * Arguments are positional, so their order must match the target constructor's parameters.
     */
    fun toChatClientGroupChannelDto() = com.lannotix.chat.models.GroupChannelDto(
        name,
        data,
        userIds,
        operatorIds,
        customType,
        isSuper,
        isPublic,
        isEphemeral,
        isDistinct,
        coverUrl,
    )
}
