/*
 * Holds a button label's colour and font, defaulting to design-token values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ButtonText(
    val colour: Colour = DesignTokens.instance.sys.colour.on_interactive,
    val type: Font = DesignTokens.instance.sys.typescale.body_text_medium
)
