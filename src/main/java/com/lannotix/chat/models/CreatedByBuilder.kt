package com.lannotix.chat.models

/**
 * Builder for CreatedBy
 * Use CreatedByBuilder.builder(nickname, profileUrl).build() to create a CreatedBy
 */
class CreatedByBuilder(
    private val _nickname: String,
    private val _profileUrl: String,
) {
    companion object {
        @JvmStatic
        fun builder(
            nickname: String,
            profileUrl: String,
        ): CreatedByBuilder = CreatedByBuilder(
            nickname,
            profileUrl,
        )
    }

    /**
     * Starts as null and is always passed to CreatedBy, so an unset builder gives userId null
     * rather than the class default of an empty string.
     */
    private var _userId: String? = null

    /**
     * Likewise, unset means null here, not the false default of CreatedBy.
     */
    private var _requireAuthForProfileImage: Boolean? = null

    /**
     * The user ID of the user
     */
    fun userId(userId: String?): CreatedByBuilder {
        _userId = userId
        return this
    }

    /**
     * Whether the user's profile image requires an auth. header to be fetched.
     */
    fun requireAuthForProfileImage(requireAuthForProfileImage: Boolean?): CreatedByBuilder {
        _requireAuthForProfileImage = requireAuthForProfileImage
        return this
    }

    /**
     * Build a CreatedBy
     */
    fun build(): CreatedBy = CreatedBy(
        userId = _userId,
        nickname = _nickname,
        profileUrl = _profileUrl,
        requireAuthForProfileImage = _requireAuthForProfileImage
    )
}
