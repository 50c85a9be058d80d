/*
 * Chip state keyed by id, with a mutable isSelected flag; both image resource ids default to -1.
 */
package com.lannotix.phoenix.ui.models

data class ChipData(
    val id: String,
    val imageUrl: String? = null,
    val text: String? = null,
    var isSelected: Boolean = false,
    val imageRes: Int = -1,
    val mainImageUrl: String? = null,
    val mainImageRes: Int = -1
)
