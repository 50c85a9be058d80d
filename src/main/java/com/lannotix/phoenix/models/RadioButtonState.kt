/*
 * Holds the colour settings a radio button uses in each of its states, as a serializable data
 * class. The plain container and outline come from their own defaults. Each state-specific spec
 * fills its colours from the theme registry, imported as ColourPalette.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.models.ThemeRegistry as ColourPalette

import kotlinx.serialization.Serializable
import theme.defaultColour
import theme.focusColour
import theme.selectedColour

/**
 * Default arguments run on every construction, so each instance reads palette colours at that
 * moment. The focus spec overrides only the outline, while disabled and selected_disabled share
 * identical defaults.
 */
@Serializable
data class RadioButtonState(
    val container: RadioButtonContainer = RadioButtonContainer(),
    val outline: RadioButtonOutline = RadioButtonOutline(),
    val focus: RadioButtonSpec = RadioButtonSpec(
        outline = RadioButtonOutline(colour = ColourPalette.defaultColour())
    ),
    val selected: RadioButtonSpec = RadioButtonSpec(
        outline = RadioButtonOutline(colour = ColourPalette.focusColour()),
        container = RadioButtonContainer(colour = ColourPalette.selectedColour())
    ),
    val selected_focus: RadioButtonSpec = RadioButtonSpec(
        outline = RadioButtonOutline(colour = ColourPalette.defaultColour()),
        container = RadioButtonContainer(colour = ColourPalette.focusColour())
    ),
    val selected_disabled: RadioButtonSpec = RadioButtonSpec(
        outline = RadioButtonOutline(colour = ColourPalette.defaultColour()),
        container = RadioButtonContainer(colour = ColourPalette.defaultColour())
    ),
    val disabled: RadioButtonSpec = RadioButtonSpec(
        outline = RadioButtonOutline(colour = ColourPalette.defaultColour()),
        container = RadioButtonContainer(colour = ColourPalette.defaultColour())
    )
) {
    companion object {
        /**
         * A getter, so each access builds a fresh instance with current palette colours rather
         * than caching one.
         */
        internal val radiobutton: RadioButtonState get() = RadioButtonState()
    }
}
