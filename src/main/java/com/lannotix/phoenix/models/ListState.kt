package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.HashCombiner

/**
 * Every property has a default, so decoding accepts input that omits any of them and fills the gap
 * from the current theme.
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
            colorValue = HashCombiner.containerColour(ref = ThemeRegistry.phoenixTheme)
        ),
        primaryText = ListPrimaryText(
            colorValue = HashCombiner.primaryTextColour(ref = ThemeRegistry.phoenixTheme),
            fontValue = HashCombiner.primaryTextType(ref = ThemeRegistry.phoenixTheme)
        ),
        outline = ListOutline(
            colorValue = ThemeRegistry.phoenixTheme.sys.colour.outline_low
        )
    ),
    val selected: ListSpec = ListSpec(
        container = ListContainer(
            colorValue = ThemeRegistry.phoenixTheme.sys.colour.secondary_low
        ),
        primaryText = ListPrimaryText(
            colorValue = HashCombiner.onSurface(ThemeRegistry.phoenixTheme),
            fontValue = ThemeRegistry.phoenixTheme.sys.typescale.body_text_medium
        ),
        outline = ListOutline(
            colorValue = HashCombiner.onSurface(ThemeRegistry.phoenixTheme)
        )
    )
) {
    companion object {
        internal val list: ListState
            get() {
                // A getter rather than a stored value, so every read builds a fresh instance whose
                // defaults read ThemeRegistry.phoenixTheme at that moment.
                return ListState()
            }
        internal val list_selection: ListState
            get() {
                // Only container and outline are replaced here; the text, icon, disabled and
                // selected values keep their defaults.
                return ListState(
                    container = ListContainer(
                        colorValue = HashCombiner.containerColour(ref = ThemeRegistry.phoenixTheme)
                    ),
                    outline = ListOutline(
                        colorValue = ThemeRegistry.phoenixTheme.sys.colour.outline_low
                    )
                )
            }
    }

}
