/*
 * Holds the styling for a list item: one field per visual element for its normal look, plus
 * `disabled` and `selected` `ListSpec` overrides for the container, primary text and outline.
 * Every default is computed when an instance is constructed, reading colours and type from
 * `ThemeRegistry.instance`, directly or through `HashCombiner`. The companion builds two presets
 * on each read.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.HashCombiner

/**
 * When decoding, a field missing from the input falls back to its default expression, so it reads
 * the theme at decode time.
 */
@Serializable
data class ListState(
    val container: ListContainer = ListContainer(),
    val primaryText: ListPrimaryText = ListPrimaryText(),
    val secondaryText: ListSecondaryText = ListSecondaryText(),
    val supportingText: ListSupportingText = ListSupportingText(),
    val startIcon: ListStartIcon = ListStartIcon(),
    val endText: ListEndText = ListEndText(),
    val endIcon: ListEndIcon = ListEndIcon(),
    val outline: ListOutline = ListOutline(),
    val disabled: ListSpec = ListSpec(
        container = ListContainer(
            colour = HashCombiner.containerColour(ref = ThemeRegistry.instance)
        ),
        primaryText = ListPrimaryText(
            colour = HashCombiner.primaryTextColour(ref = ThemeRegistry.instance),
            type = HashCombiner.primaryTextType(ref = ThemeRegistry.instance)
        ),
        outline = ListOutline(
            colour = ThemeRegistry.instance.sys.colour.outline_low
        )
    ),
    val selected: ListSpec = ListSpec(
        container = ListContainer(
            colour = ThemeRegistry.instance.sys.colour.secondary_low
        ),
        primaryText = ListPrimaryText(
            colour = HashCombiner.onSurface(ThemeRegistry.instance),
            type = ThemeRegistry.instance.sys.typescale.body_text_medium
        ),
        outline = ListOutline(
            colour = HashCombiner.onSurface(ThemeRegistry.instance)
        )
    )
) {
    companion object {
        internal val list: ListState
            get() {
                // A getter rather than a stored value, so every read builds a fresh instance whose
                // defaults read ThemeRegistry.instance at that moment.
                return ListState()
            }
        /**
         * Differs from `list` only in the base container and outline colours, which take the same
         * theme values as the `disabled` spec; `disabled` and `selected` keep their defaults.
         */
        internal val list_selection: ListState
            get() {
                return ListState(
                    container = ListContainer(
                        colour = HashCombiner.containerColour(ref = ThemeRegistry.instance)
                    ),
                    outline = ListOutline(
                        colour = ThemeRegistry.instance.sys.colour.outline_low
                    )
                )
            }
    }

}
