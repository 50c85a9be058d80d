/*
 * Describes a chip by id, optional text and image sources, and a selection flag that can be
 * changed in place.
 */
package com.lannotix.phoenix.models

data class ChipData(
    val id: String,
    val imageUrl: String? = null,
    val text: String? = null,
    var isSelected: Boolean = false,
    val imageResId: Int = -1,
    val imageId: Int? = null,
    val mainImageUrl: String? = null,
    val mainImageResId: Int = -1
)
