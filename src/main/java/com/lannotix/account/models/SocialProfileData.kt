/*
 * Profile screen state that pairs an optional load state with optional user profile info.
 */
package com.lannotix.account.models

import com.lannotix.sso.account.models.State

data class SocialProfileData(
    val state: State? = null,
    val userProfileInfo: UserProfileInfo? = null,
)
