/*
 * Holds a serializable bottom-sheet text style whose colour and font default to the primary
 * content colour and medium body text tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetText(
    val colour: Colour = DesignTokens.sys.colour.content_primary,
    val type: Font = DesignTokens.sys.typescale.body_text_medium
)
