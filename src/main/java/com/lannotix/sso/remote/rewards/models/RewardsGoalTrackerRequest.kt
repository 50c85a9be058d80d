/*
 * Four nullable properties, locale, location, points and userId, each defaulting to null when
 * omitted from JSON.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class RewardsGoalTrackerRequest(
  public val locale: String? = null,
  public val location: Location? = null,
  public val points: Int? = null,
  public val userId: String? = null
)
