/*
 * Groups optional rewards points and goal tracker data; either part may be absent.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
data class RewardsData(
    val rewardsPointsData: RewardsPointsData? = null,
    val rewardsGoalTrackerData: RewardsGoalTrackerData? = null,
)
