package com.lannotix.account.models

import com.lannotix.sso.account.models.State

/**
 * Both fields default to null, so an empty instance is valid.
 */
internal data class SocialProfileData(
    val state: State? = null,
    val userProfileInfo: UserProfileInfo? = null,
)
