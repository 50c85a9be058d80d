/*
 * Holds a rewards goal-tracker reply in which every field is nullable and defaults to null, so a
 * JSON reply may omit any key.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RewardsGoalTrackerResponse(
    val completed: Boolean? = null,

    val destination: String? = null,

    val origin: String? = null,

    val points: Points? = null,

    val primaryText: String? = null,

    val secondaryText: String? = null,

    val url: String? = null,

    val cached: Boolean? = null
)
