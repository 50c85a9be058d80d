package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import util.HashCombiner

/**
 * 6 states for contents and outline
 *
 * - default
 * - selected
 * - focus
 * - selected_focus
 * - selected_disabled
 * - disabled
 *
 * @property container Checkbox **container** style for default state
 * @property outline Checkbox **outline** style for default state
 * @property icon Checkbox **icon** style for default state
 * @property focus Checkbox **outline** style for focus state
 * @property selected Checkbox **container** style for selected state
 * @property selected_focus Checkbox **outline** style for focus and selected state
 * @property selected_disabled Checkbox **style** for selected_disabled state
 * @property disabled Checkbox **style** for container, outline and icon in disabled state
 */
@Serializable
data class CheckboxState(
    val container: CheckboxContainer = CheckboxContainer(),
    val outline: CheckboxOutline = CheckboxOutline(),
    val icon: CheckboxIcon = CheckboxIcon(),
    val focus: CheckboxSpec = CheckboxSpec(outline = CheckboxOutline(colour = ThemeRegistry.instance.sys.colour.outline_low)),
    val selected: CheckboxSpec = CheckboxSpec(container = CheckboxContainer(HashCombiner.colourFor(ThemeRegistry.instance))),
    val selected_focus: CheckboxSpec = CheckboxSpec(outline = CheckboxOutline(colour = ThemeRegistry.instance.sys.colour.outline_low)),
    val selected_disabled: CheckboxSpec = CheckboxSpec(
        container = CheckboxContainer(HashCombiner.stateColour(ThemeRegistry.instance)),
        outline = CheckboxOutline(HashCombiner.stateColour(ThemeRegistry.instance)),
        icon = CheckboxIcon(HashCombiner.stateColour(ThemeRegistry.instance))
    ),
    val disabled: CheckboxSpec = CheckboxSpec(
        container = CheckboxContainer(HashCombiner.stateColour(ThemeRegistry.instance)),
        outline = CheckboxOutline(HashCombiner.stateColour(ThemeRegistry.instance)),
        icon = CheckboxIcon(HashCombiner.stateColour(ThemeRegistry.instance))
    )
) {
    /**
     * The getter builds a new CheckboxState on every read, so the default arguments re-read
     * ThemeRegistry.instance each time and reflect whichever theme is current then. Nothing is
     * cached, so reads made under different themes can differ. By default, focus and
     * selected_focus get the same outline colour, and disabled and selected_disabled are built
     * identically.
     */
    companion object {
        // Checkbox state built entirely from the defaults
        internal val checkbox: CheckboxState
            get() = CheckboxState()
    }
}
