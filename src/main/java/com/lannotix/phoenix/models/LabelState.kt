/*
 * Describes how a label is painted as three parts, container, text and icon, each built here from
 * a colour, and offers a set of ready-made presets. Each preset is a computed property that reads
 * the current theme from ThemeRegistry.instance when accessed and wraps the chosen colours in a
 * new LabelState. Filled presets put a strong fill behind content_reversed text and icon. Toned
 * presets pair a container tint with one colour shared by text and icon.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.contentPrimaryColor
import theme.contentSecondaryColor
import theme.interactive_link_color
import theme.onPrimaryColor

@Serializable
data class LabelState(
    /** Container styling; defaults are provided but can be overridden per instance */
    val container: LabelContainer = LabelContainer(),

    /** Text styling; defaults provided, overridable */
    val text: LabelText = LabelText(),

    /** Icon tint; defaults provided, overridable */
    val icon: LabelIcon = LabelIcon()
) {
    /**
     * Every preset below is a getter rather than a stored value, so each read builds a new
     * LabelState from whatever ThemeRegistry.instance holds at that moment, and a theme swapped at
     * runtime shows up on the next read.
     */
    companion object {
        // Default styles built from the global theme instance

        internal val label_filled_blue: LabelState
            get() {
                // Reading the registry once into a local keeps the container, text and icon of
                // this preset on the same theme object.
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_low
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.content_reversed
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.content_reversed // Match text
                    )
                )
            }


        /**
         * Same shape as label_filled_blue, with sentiment_success in place of sentiment_low as the
         * container fill; text and icon stay content_reversed.
         */
        internal val label_filled_green: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_success
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.content_reversed
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.content_reversed // Match text
                    )
                )
            }

        /**
         * Unlike the other filled presets, the container takes contentPrimaryColor, an imported
         * theme extension, and text and icon take secondary_high instead of content_reversed.
         */
        internal val label_filled_move: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.contentPrimaryColor
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.secondary_high
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.secondary_high // Match text
                    )
                )
            }

        /**
         * Reads no theme and returns LabelState(), so container, text and icon come from the
         * parameterless LabelContainer, LabelText and LabelIcon constructors rather than from
         * ThemeRegistry.
         */
        internal val label_filled_red: LabelState
            get() {
                return LabelState()
            }

        internal val label_filled_yellow: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_medium
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.content_reversed
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.content_reversed // Match text
                    )
                )
            }


        /**
         * Uses the tertiary roles rather than a sentiment: tertiary_low fills the container and
         * on_tertiary colours both text and icon.
         */
        internal val label_toned_cyan: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.tertiary_low
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.on_tertiary
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.on_tertiary
                    )
                )
            }

        /**
         * Toned pattern: the container takes the container variant of a sentiment, and text and
         * icon take the base sentiment colour, here sentiment_low, which is also the fill of
         * label_filled_blue.
         */
        internal val label_toned_blue: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_low_container
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.sentiment_low
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.sentiment_low
                    )
                )
            }

        internal val label_toned_green: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_success_container
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.sentiment_success
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.sentiment_success
                    )
                )
            }

        /**
         * Grey has no sentiment role and draws on imported theme extensions: onPrimaryColor for
         * the container and contentSecondaryColor for text and icon.
         */
        internal val label_toned_grey: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.onPrimaryColor
                    ),
                    text = LabelText(
                        colour = theme.contentSecondaryColor
                    ),
                    icon = LabelIcon(
                        colour = theme.contentSecondaryColor
                    )
                )
            }

        /**
         * The container follows the toned pattern with sentiment_high_container, but text and icon
         * take interactive_link_color, an imported theme extension, instead of a sentiment colour.
         */
        internal val label_toned_red: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_high_container
                    ),
                    text = LabelText(
                        colour = theme.interactive_link_color
                    ),
                    icon = LabelIcon(
                        colour = theme.interactive_link_color
                    )
                )
            }

        /**
         * Pairs sentiment_medium_container with sentiment_medium text and icon, mirroring
         * label_filled_yellow, whose fill is sentiment_medium.
         */
        internal val label_toned_yellow: LabelState
            get() {
                val theme = ThemeRegistry.instance
                return LabelState(
                    container = LabelContainer(
                        colour = theme.sys.colour.sentiment_medium_container
                    ),
                    text = LabelText(
                        colour = theme.sys.colour.sentiment_medium
                    ),
                    icon = LabelIcon(
                        colour = theme.sys.colour.sentiment_medium
                    )
                )
            }
    }
}
