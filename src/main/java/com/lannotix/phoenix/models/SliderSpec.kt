package com.lannotix.phoenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SliderSpec - slider token specification
 */
@Serializable
data class SliderSpec(
    @SerialName("knob_container")
    val knob_container: SliderKnobContainer = SliderKnobContainer(),

    @SerialName("knob_outline")
    val knob_outline: SliderKnobOutline = SliderKnobOutline(),

    @SerialName("track")
    val track: SliderTrack = SliderTrack(),

    @SerialName("active_track")
    val active_track: SliderActiveTrack = SliderActiveTrack(),

    @SerialName("marks")
    val marks: SliderMarks = SliderMarks(),

    @SerialName("icon")
    val icon: SliderIcon = SliderIcon()
)
