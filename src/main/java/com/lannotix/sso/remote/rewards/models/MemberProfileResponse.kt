/*
 * Member rewards profile returned by getMemberProfile; every field is nullable and defaults to
 * null when absent.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MemberProfileResponse(
    val amount: Double? = null,
    val currency: String? = null,
    val points: Double? = null,
    val membershipTiers: MembershipTiers? = null,
    val deeplink: String? = null,
    val cached: Boolean? = null,
)
