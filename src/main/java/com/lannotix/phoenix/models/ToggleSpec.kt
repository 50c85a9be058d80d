/*
 * Bundles a toggle's knot and track container and outline settings into one serializable value,
 * with each part newly built when omitted.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ToggleSpec(
    val knot_container: ToggleKnotContainer = ToggleKnotContainer(),
    val knot_outline: ToggleKnotOutline = ToggleKnotOutline(),
    val track_container: ToggleTrackContainer = ToggleTrackContainer(),
    val track_outline: ToggleTrackOutline = ToggleTrackOutline(),
)
