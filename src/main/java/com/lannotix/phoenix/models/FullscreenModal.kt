package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The full-screen modal's tokens that the sticky bottom bar reads: its sub text colour.
 */
@Serializable
data class FullscreenModal(
    val subtext: Colour = ThemeRegistry.sys.colour.content_secondary
)
