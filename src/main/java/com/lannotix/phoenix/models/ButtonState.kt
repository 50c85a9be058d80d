/*
 * Describes how a button looks: a base container, text and outline, plus three state specs for
 * clicked, hover and disabled, all serializable. Each part falls back to a fresh default instance,
 * so callers name only what differs. The companion's four presets are getters that read
 * DesignTokens.instance on every access and build a new ButtonState, so they follow whichever
 * token instance is current at that moment.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.primaryColour
import theme.secondaryColour
import theme.tertiaryColour

/**
 * Every property has a default, so ButtonState() works and decoding a partial object with
 * kotlinx.serialization fills omitted fields with default parts.
 */
@Serializable
data class ButtonState(
    val container: ButtonContainer = ButtonContainer(),
    val text: ButtonText = ButtonText(),
    val outline: ButtonOutline = ButtonOutline(),
    val clicked: ButtonSpec = ButtonSpec(),
    val hover: ButtonSpec = ButtonSpec(),
    val disabled: ButtonSpec = ButtonSpec()
)
{
    /**
     * These presets have no backing fields, so each read allocates a new object, and two reads
     * compare equal only through data-class equality, not identity.
     */
    companion object{
        /**
         * Leaves the base container, text and outline at their defaults and sets only the hover,
         * clicked and disabled states.
         */
        internal val button_primary : ButtonState
            get()
            {
                val tokens = DesignTokens.instance

                // Disabled paints the container, text and outline all in primaryColour.
                return ButtonState(
                    hover = ButtonSpec(container = ButtonContainer(colour = tokens.primaryColour)),
                    clicked = ButtonSpec(container = ButtonContainer(colour = tokens.primaryColour)),
                    disabled = ButtonSpec(
                        container = ButtonContainer(colour = tokens.primaryColour),
                        text = ButtonText(colour = tokens.primaryColour),
                        outline = ButtonOutline(colour = tokens.primaryColour)
                    )
                )
            }
        /**
         * Uses a secondaryColour container with tertiaryColour text; hover repeats those colours,
         * and clicked switches the container to state_high40.
         */
        internal val button_secondary : ButtonState
            get()
            {
                val tokens = DesignTokens.instance

                return ButtonState(
                    container = ButtonContainer(colour = tokens.secondaryColour),
                    text = ButtonText(colour = tokens.tertiaryColour),
                    hover = ButtonSpec(container = ButtonContainer(colour = tokens.secondaryColour),
                        text = ButtonText(colour = tokens.tertiaryColour)),
                    clicked = ButtonSpec(
                        container = ButtonContainer(colour = tokens.sys.colour.state_high40),
                        text = ButtonText(colour = tokens.tertiaryColour)
                    ),
                    disabled = ButtonSpec(
                        container = ButtonContainer(colour = tokens.secondaryColour),
                        text = ButtonText(colour = tokens.primaryColour),
                        outline = ButtonOutline(colour = tokens.primaryColour),
                    )
                )
            }

        /**
         * Only the base container gets the large corner shape; the other state containers set
         * colour alone, so their shape is ButtonContainer's default.
         */
        internal val small_button_primary : ButtonState
            get()
            {
                val tokens = DesignTokens.instance
                // Each state builds its own ButtonText and repeats sub_body_text_medium, because
                // an omitted type falls back to body_text_medium and the text style would change
                // between states.
                return ButtonState(
                    container = ButtonContainer(
                        colour = tokens.tertiaryColour,
                        shape = tokens.sys.shape.corner.large
                    ),
                    text = ButtonText(
                        colour = tokens.sys.colour.on_secondary,
                        type = tokens.sys.typescale.sub_body_text_medium,
                    ),
                    hover = ButtonSpec(
                        container = ButtonContainer(colour = tokens.sys.colour.state_low20),
                        text = ButtonText(
                            colour = tokens.sys.colour.on_secondary,
                            type = tokens.sys.typescale.sub_body_text_medium,
                        )
                    ),
                    clicked = ButtonSpec(
                        container = ButtonContainer(colour = tokens.sys.colour.state_low40),
                        text = ButtonText(
                            colour = tokens.sys.colour.on_secondary,
                            type = tokens.sys.typescale.sub_body_text_medium,
                        )
                    ),
                    disabled = ButtonSpec(
                        container = ButtonContainer(colour = tokens.primaryColour),
                        text = ButtonText(
                            tokens.primaryColour,
                            type = tokens.sys.typescale.sub_body_text_medium
                        ),
                        outline = ButtonOutline(colour = tokens.primaryColour)
                    )
                )
            }
        /**
         * Same structure as small_button_primary, but on secondaryColour, with primaryColour on
         * hover and state_high40 when clicked.
         */
        internal val small_button_secondary : ButtonState
            get()
            {
                val tokens = DesignTokens.instance
                // Here ButtonText receives its colour positionally as the first parameter, and
                // type is named.
                return ButtonState(
                    container = ButtonContainer(
                        colour = tokens.secondaryColour,
                        shape = tokens.sys.shape.corner.large
                    ),
                    text = ButtonText(
                        tokens.tertiaryColour,
                        type = tokens.sys.typescale.sub_body_text_medium,
                    ),
                    hover = ButtonSpec(
                        container = ButtonContainer(colour = tokens.primaryColour),
                        text = ButtonText(
                            tokens.tertiaryColour,
                            type = tokens.sys.typescale.sub_body_text_medium,
                        )
                    ),
                    clicked = ButtonSpec(
                        container = ButtonContainer(colour = tokens.sys.colour.state_high40),
                        text = ButtonText(
                            tokens.tertiaryColour,
                            type = tokens.sys.typescale.sub_body_text_medium,
                        )
                    ),
                    disabled = ButtonSpec(
                        container = ButtonContainer(colour = tokens.secondaryColour),
                        text = ButtonText(
                            colour = tokens.primaryColour,
                            type = tokens.sys.typescale.sub_body_text_medium
                        ),
                        outline = ButtonOutline(colour = tokens.primaryColour)
                    )
                )
            }
    }
}
