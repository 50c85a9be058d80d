/*
 * Serializable timeline style pairing an icon with a divider, each with its own defaults.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class TimelineState(
    val icon: TimelineIcon = TimelineIcon(),
    val divider: TimelineDivider = TimelineDivider(),
)
