/*
 * Plain avatar settings for a tile card, not serializable; every field is nullable.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.components.AvatarView

data class TileCardAvatar(val url: String?, val shape: AvatarView.ImageShape?, val radius: Float?, val width: Int?, val height: Int?)
