package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * The user who created an item.
 *
 * @property userId The user ID of the user
 * @property nickname The nickname of the user
 * @property profileUrl The URL of the user's profile picture.
 * @property requireAuthForProfileImage Whether to require an authorization header to load the profile image from profileUrl.
 */
@Serializable
data class CreatedBy(
    val userId: String? = "",
    val nickname: String,
    val profileUrl: String,
    val requireAuthForProfileImage: Boolean? = false
)
