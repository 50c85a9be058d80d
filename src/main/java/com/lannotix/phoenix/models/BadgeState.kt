/*
 * Describes a badge's look as four serializable parts (container, text, outline and icon), whose
 * defaults are read from ThemeRegistry.sys each time an instance is built without arguments.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BadgeState(
    val container : BadgeContainer = BadgeContainer(),
    val text: BadgeText = BadgeText(
        colour = ThemeRegistry.sys.colour.inline_white,
        type =  ThemeRegistry.sys.typescale.caption_text
    ),
    val outline: BadgeOutline = BadgeOutline(colour = ThemeRegistry.sys.colour.outline_none) ,
    val icon : BadgeIcon = BadgeIcon()
) {

    @Suppress("PropertyName")
    companion object {

        /**
         * Each preset is a get() getter, so every access builds a new BadgeState; all eight
         * currently return the plain defaults.
         */
        internal val badge_extra_large_dot get() = BadgeState()

        internal val badge_large_dot get() = BadgeState()

        internal val badge_regular_dot get() = BadgeState()

        internal val badge_small_dot get() = BadgeState()

        internal val badge_extra_small_dot get() = BadgeState()

        internal val badge_number get() = BadgeState()

        internal val badge_regular_icon get() = BadgeState()

        internal val badge_small_icon get() = BadgeState()
    }
}
