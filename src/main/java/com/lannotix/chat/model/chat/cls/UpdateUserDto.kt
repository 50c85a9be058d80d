/*
 * Holds a user's new nickname and profile URL, and copies both unchanged into the client model's
 * update DTO.
 */
package com.lannotix.chat.model.chat.cls

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateUserDto(
    val nickname : String?,
    val profile_url : String? = ""
){
    fun toChatClientUpdateUserDto() : com.lannotix.chat.models.UpdateUserDto {
        return com.lannotix.chat.models.UpdateUserDto(nickname, profile_url)
    }
}
