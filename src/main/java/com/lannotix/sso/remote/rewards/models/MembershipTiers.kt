/*
 * Member tier data whose three properties are nullable and default to null when omitted.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class MembershipTiers(
  public val memberId: String? = null,
  public val overallTier: String? = null,
  public val tiers: List<Tier>? = null
)
