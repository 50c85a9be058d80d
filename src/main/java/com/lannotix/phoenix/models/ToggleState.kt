package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as ColourTokens

import kotlinx.serialization.Serializable
import t5.HashCombiner

/**
 * Toggle visual state model
 *
 * - Contains all overridable knot, track, & state properties
 *   so callers can build a custom toggle variant through composition.
 *
 * Properties:
 * - knot_container: knot fill
 * - knot_outline: knot border
 * - track_container: track fill
 * - track_outline: track border
 * - focus: override during focus
 * - selected: override when the toggle is selected
 * - selected_focus: combined selected + focus override
 * - selected_disabled: combined selected + disabled override
 * - disabled: override when the toggle is disabled
 *
 * Notes:
 * - Partial composition: callers override individual properties
 *   and leave the rest unchanged.
 */
@Serializable
data class ToggleState(
    val knot_container: ToggleKnotContainer = ToggleKnotContainer(),
    val knot_outline: ToggleKnotOutline = ToggleKnotOutline(),
    val track_container: ToggleTrackContainer = ToggleTrackContainer(),
    val track_outline: ToggleTrackOutline = ToggleTrackOutline(),
    val focus: ToggleSpec = ToggleSpec(
        track_outline = ToggleTrackOutline(HashCombiner.defaultColour(ColourTokens)),
    ),
    val selected: ToggleSpec = ToggleSpec(
        ToggleKnotContainer(HashCombiner.selectedKnotColour(ColourTokens)),
        ToggleKnotOutline(HashCombiner.selectedColour(ColourTokens)),
        ToggleTrackContainer(HashCombiner.selectedColour(ColourTokens)),
        ToggleTrackOutline(HashCombiner.selectedColour(ColourTokens)),
    ),
    val selected_focus: ToggleSpec = ToggleSpec(
        ToggleKnotContainer(HashCombiner.selectedKnotColour(ColourTokens)),
        ToggleKnotOutline(HashCombiner.selectedColour(ColourTokens)),
        ToggleTrackContainer(HashCombiner.selectedColour(ColourTokens)),
        ToggleTrackOutline(HashCombiner.defaultColour(ColourTokens)),
    ),
    val selected_disabled: ToggleSpec = ToggleSpec(
        ToggleKnotContainer(HashCombiner.disabledColour(ColourTokens)),
        ToggleKnotOutline(HashCombiner.defaultColour(ColourTokens)),
        ToggleTrackContainer(HashCombiner.disabledColour(ColourTokens)),
        ToggleTrackOutline(HashCombiner.defaultColour(ColourTokens)),
    ),
    val disabled: ToggleSpec = ToggleSpec(
        ToggleKnotContainer(HashCombiner.disabledColour(ColourTokens)),
        ToggleKnotOutline(HashCombiner.defaultColour(ColourTokens)),
        ToggleTrackContainer(HashCombiner.disabledColour(ColourTokens)),
        ToggleTrackOutline(HashCombiner.defaultColour(ColourTokens)),
    ),
) {
    // Because this is a getter, every read re-runs all nine default expressions, including each
    // HashCombiner colour lookup, so hoist it out of loops. To build a variant, call copy() on the
    // result: passing one state, such as selected, replaces that whole ToggleSpec rather than
    // merging field by field, so any knot or track part left out takes ToggleSpec's own default,
    // not the one set here.
    companion object {
        /**
         * Standard toggle state with all defaults; a new instance on each access.
         */
        internal val toggle: ToggleState
            get() = ToggleState()
    }
}
