/*
 * Holds a tile card's primary title, description and optional drawable resource id, all null by
 * default.
 */
package com.lannotix.phoenix.models

public data class TileCardPrimary (
    @get:JvmName("getTitle")
    val title: String? = null,
    @get:JvmName("getDescription")
    val description: String? = null,
    @get:JvmName("getIconDrawableId")
    val iconDrawableId: Int? = null
)
