/*
 * Holds the styling for an image indicator's active and inactive states, with default values read
 * from the current ThemeRegistry theme. The companion offers a default dot preset and a reversed
 * one.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ImageIndicatorState(
    val active: ImageIndicatorSpec = ImageIndicatorSpec(
        ImageIndicatorContainer(
            shape = ThemeRegistry.instance.sys.shape.corner.large
        )
    ),
    val inactive: ImageIndicatorSpec = ImageIndicatorSpec(
        ImageIndicatorContainer(colour = ThemeRegistry.instance.sys.colour.container_medium)
    )
) {
    /**
     * Both presets are getters, so each access builds a fresh instance and reads the theme
     * registry again rather than keeping values from first use.
     */
    companion object {
        internal val image_indicator_dot
            get() = ImageIndicatorState()

        /**
         * Matches the default preset except that the active container also sets the inline_white
         * colour.
         */
        internal val image_indicator_dot_reversed
            get() = ImageIndicatorState(
                active = ImageIndicatorSpec(
                    ImageIndicatorContainer(
                        shape = ThemeRegistry.instance.sys.shape.corner.large,
                        colour = ThemeRegistry.instance.sys.colour.inline_white
                    )
                ),
                inactive = ImageIndicatorSpec(
                    ImageIndicatorContainer(colour = ThemeRegistry.instance.sys.colour.container_medium)
                )
            )
    }
}
