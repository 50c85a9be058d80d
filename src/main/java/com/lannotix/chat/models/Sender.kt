package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding "{}" gives empty strings, null metadata and role
 * "member".
 */
@Serializable
data class Sender(
    /**
     * The ID of a user.
     */
    var userId: String? = "",
    /**
     * The nickname of a user.
     */
    var nickname: String? = "",
    /**
     * The URL of the user's profile image.
     */
    var profileUrl: String? = "",

    /**
     * Metadata associated with a user.
     */
    var metadata: Map<String, String>? = null,
    var role: String? = "member",
    var state:String? =""


) {
    override fun toString(): String {
        return "Sender(" +
                "userId=$userId, " +
                "nickname=$nickname, " +
                "profileUrl=$profileUrl, " +
                "metadata=$metadata, " +
                "role=$role, " +
                "state=$state)"
    }
}
