/*
 * Holds a tile card's main text block: an optional label with its colouring, a title and a
 * description.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.components.LabelView

/**
 * Only labelColor has a non-null default, BLUE; the background and text colour Ints stay null
 * unless passed.
 */
public data class TileCardMain (
    @get:JvmName("getLabel")
    val label: String? = null,
    @get:JvmName("getLabelColor")
    val labelColor: LabelView.ColorCode = LabelView.ColorCode.BLUE,
    @get:JvmName("getLabelBackgroundColor")
    val labelBackgroundColor: Int?=null,
    @get:JvmName("getLabelTextColor")
    val labelTextColor: Int?=null,
    @get:JvmName("getTitle")
    val title: String? = null,
    @get:JvmName("getDescription")
    val description: String? = null
)
