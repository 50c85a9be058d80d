package com.lannotix.sso.account.models

import androidx.annotation.Keep
import kotlinx.collections.immutable.ImmutableList

/**
 * The interests catalogue's load state and, once loaded, its list; both start null.
 */
@Keep
data class UserInterestsData(
    var state: State? = null,
    var userInterests: ImmutableList<UserInterests>? = null
)
