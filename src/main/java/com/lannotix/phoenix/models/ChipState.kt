/*
 * Holds a serializable description of a chip's look: base container, outline, text and icon
 * settings, plus a ChipSpec override for the hover, selected, selected-disabled and disabled
 * states. Each omitted argument is filled from ThemeRegistry.instance at construction, so a theme
 * must be registered first. Hover and selected share colours, selected adds the medium sub-body
 * typescale, and only selected_disabled also sets an icon colour.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import style.ActionStyle

/**
 * This class contains all possible fields that can affect the look of Chip.
 */
@Serializable
data class ChipState(
    val container: ChipContainer = ChipContainer(),
    val outline: ChipOutline = ChipOutline(),
    val text: ChipText = ChipText(),
    val icon: ChipIcon = ChipIcon(),
    val hover: ChipSpec = ChipSpec(
        container = ChipContainer(colour = ThemeRegistry.instance.sys.colour.secondary_low),
        outline = ChipOutline(ActionStyle.secondaryColour(ThemeRegistry.instance)),
        text = ChipText(ActionStyle.secondaryColour(ThemeRegistry.instance))
    ),
    val selected: ChipSpec = ChipSpec(
        container = ChipContainer(colour = ThemeRegistry.instance.sys.colour.secondary_low),
        outline = ChipOutline(ActionStyle.secondaryColour(ThemeRegistry.instance)),
        text = ChipText(ActionStyle.secondaryColour(ThemeRegistry.instance), ThemeRegistry.instance.sys.typescale.sub_body_text_medium)
    ),
    val selected_disabled: ChipSpec = ChipSpec(
        container = ChipContainer(colour = ActionStyle.disabledColour(ThemeRegistry.instance)),
        outline = ChipOutline(ActionStyle.disabledColour(ThemeRegistry.instance)),
        text = ChipText(ActionStyle.disabledColour(ThemeRegistry.instance), ThemeRegistry.instance.sys.typescale.sub_body_text_medium),
        icon = ChipIcon(ActionStyle.disabledColour(ThemeRegistry.instance))
    ),
    val disabled: ChipSpec = ChipSpec(
        container = ChipContainer(colour = ActionStyle.disabledColour(ThemeRegistry.instance)),
        outline = ChipOutline(ActionStyle.disabledColour(ThemeRegistry.instance)),
        text = ChipText(ActionStyle.disabledColour(ThemeRegistry.instance))
    )
) {
    companion object {
        /**
         * A getter, not a stored value, so each access builds a new ChipState from whatever theme
         * ThemeRegistry.instance holds at that moment.
         */
        internal val chip : ChipState
            get() = ChipState()

    }
}
