/*
 * Bundles a chip's container, outline, text and icon settings into one serializable value.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Each part defaults to its own constructor, so omitted fields still decode.
 */
@Serializable
data class ChipSpec(
    val container: ChipContainer = ChipContainer(),
    val outline: ChipOutline = ChipOutline(),
    val text: ChipText = ChipText(),
    val icon: ChipIcon = ChipIcon(),
)
