/*
 * Holds a goal tracker's points, primary and secondary text, url and destination, all nullable and
 * defaulting to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.sso.remote.rewards.models.Points

@Keep
data class RewardsGoalTrackerData(
    val trackerPoints: Points? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val url: String? = null,
    val destination: String? = null
)
