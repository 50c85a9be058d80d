/*
 * Mutable holder pairing a State with an optional LifeProfile, both null by default.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep

@Keep
data class LifeProfileData(
    var state: State? = null,
    var lifeProfile: LifeProfile? = null
)
