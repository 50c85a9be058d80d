/*
 * Immutable value holder that gathers what a tile card needs: id, redirect URL, avatar, view type,
 * primary and main detail blocks, and an optional typeface.
 */
package com.lannotix.phoenix.models

import android.graphics.Typeface
import com.lannotix.phoenix.widgets.TileCardView

public data class TileCardData (
    @get:JvmName("getId")
    val id: String? = null,
    @get:JvmName("getRedirectUrl")
    val redirectUrl: String? = null,
    @get:JvmName("getAvatar")
    val avatar: TileCardAvatar? = null,
    @get:JvmName("getType")
    val type: TileCardView.ViewType? = null,
    @get:JvmName("getPrimaryDetail")
    val primaryDetail: TileCardPrimary? = null,
    @get:JvmName("getMainDetail")
    val mainDetail: TileCardMain? = null,
    @get:JvmName("getFont")
    val font: Typeface? = null,
)
