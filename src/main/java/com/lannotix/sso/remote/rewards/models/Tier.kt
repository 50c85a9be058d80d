/*
 * Holds a member's tier data: current and next tier, ordering and sector figures, all nullable
 * with null defaults so missing JSON keys stay null.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Tier(
    val memberId: String? = null,

    val groupType: String? = null,

    val tier: String? = null,

    val nextTier: String? = null,

    val tierOrder: Int? = null,

    val totalSector: Int? = null,

    val nextTierMinSector: Double? = null,

    val nextTierRequiredSector: Double? = null,
)
