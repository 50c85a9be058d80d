package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable with no defaults; the builder leaves either null unless it is set.
 */
@Serializable
data class UpdateUserDto (

    val nickname: kotlin.String?,

    val profile_url: kotlin.String?
) {
    /**
     * Companion object for the UpdateUserDto class.
     */
    companion object {
    }

}
