/*
 * Serializable styling for an avatar: container, text style, optional badge, and separate ring
 * outlines for the viewed and not_viewed states. The companion presets are getters, so each access
 * reads ThemeRegistry.instance again and builds a new AvatarState from the theme's current tokens.
 * Each preset changes at most the text typescale and the not_viewed outline colour, and keeps
 * constructor defaults for everything else.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class AvatarState(
    val container: AvatarContainer = AvatarContainer(),
    val text: AvatarText = AvatarText(),
    val badge: BadgeState? = null,
    val viewed: AvatarRingStateOutline = AvatarRingStateOutline(),
    val not_viewed: AvatarRingStateOutline = AvatarRingStateOutline(),
) {


    companion object {

        /**
         * Unlike the other presets, this one keeps the default not_viewed outline and sets no
         * primary colour.
         */
        internal val avatar_extra_extra_large: AvatarState
            get() {

                return AvatarState(

                    text = AvatarText(type = ThemeRegistry.instance.sys.typescale.hero_banner)
                )
            }

        internal val avatar_extra_large: AvatarState
            get() {
                return AvatarState(
                    text = AvatarText(type = ThemeRegistry.instance.sys.typescale.heading_1),
                    not_viewed = AvatarRingStateOutline(outline = AvatarRingStateColour(colour = ThemeRegistry.instance.sys.colour.primary))
                )
            }

        /**
         * Uses body_text_medium rather than a heading style, the only preset whose text is not a
         * heading or banner.
         */
        internal val avatar_small: AvatarState
            get() {

                return AvatarState(

                    text = AvatarText(type = ThemeRegistry.instance.sys.typescale.body_text_medium),
                    not_viewed = AvatarRingStateOutline(outline = AvatarRingStateColour(colour = ThemeRegistry.instance.sys.colour.primary))
                )
            }

        internal val avatar_large: AvatarState
            get() {

                return AvatarState(

                    text = AvatarText(type = ThemeRegistry.instance.sys.typescale.heading_2),
                    not_viewed = AvatarRingStateOutline(outline = AvatarRingStateColour(colour = ThemeRegistry.instance.sys.colour.primary))
                )

            }

        internal val avatar_medium: AvatarState
            get() {

                return AvatarState(

                    text = AvatarText(type = ThemeRegistry.instance.sys.typescale.heading_3),
                    not_viewed = AvatarRingStateOutline(outline = AvatarRingStateColour(colour = ThemeRegistry.instance.sys.colour.primary))
                )

            }

        /**
         * Keeps the default AvatarText, so its text uses caption_text_medium in sentiment_low.
         */
        internal val avatar_extra_small: AvatarState
            get() {

                return AvatarState(not_viewed = AvatarRingStateOutline(outline = AvatarRingStateColour(colour = ThemeRegistry.instance.sys.colour.primary)))

            }



    }
}
