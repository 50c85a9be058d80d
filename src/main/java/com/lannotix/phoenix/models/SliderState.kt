/*
 * Describes a serializable slider style: base colours for each slider part, plus disabled, pressed
 * and hover overrides. Each override sets only some parts; disabled sets four, pressed only the
 * marks, and hover the knob container and outline.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.HashCombiner

/**
 * Default values are evaluated on every construction that omits them, so the override colours read
 * ThemeRegistry.instance as it is at that moment.
 */
@Serializable
data class SliderState(
    val knob_container: SliderKnobContainer = SliderKnobContainer(),
    val knob_outline: SliderKnobOutline = SliderKnobOutline(),
    val track: SliderTrack = SliderTrack(),
    val marks: SliderMarks = SliderMarks(),
    val supporting_text: SliderSupportingText = SliderSupportingText(),
    val active_track: SliderActiveTrack = SliderActiveTrack(),
    val icon: SliderIcon = SliderIcon(),
    val disabled: SliderSpec = SliderSpec(
        knob_container = SliderKnobContainer(colour = HashCombiner.knobContainerColour(ThemeRegistry.instance)),
        knob_outline = SliderKnobOutline(colour = HashCombiner.knobOutlineColour(ThemeRegistry.instance)),
        track = SliderTrack(colour = ThemeRegistry.instance.sys.colour.container_medium),
        active_track = SliderActiveTrack(colour = HashCombiner.knobOutlineColour(ThemeRegistry.instance)),
    ),
    val pressed: SliderSpec = SliderSpec(
        marks = SliderMarks(colour = HashCombiner.marksColour(ThemeRegistry.instance)),
    ),
    val hover: SliderSpec = SliderSpec(
        knob_container = SliderKnobContainer(colour = HashCombiner.knobContainerColour(ThemeRegistry.instance)),
        knob_outline = SliderKnobOutline(colour = HashCombiner.knobOutlineColour(ThemeRegistry.instance)),
    ),
) {
    companion object {
        /**
         * A getter, not a stored value, so every access builds a fresh SliderState from the
         * current theme.
         */
        internal val slider get() = SliderState()
    }
}
