package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.sso.account.models.Sticker

/** Stickers of the GIF list are the same row when their sticker ids match. */
class GifsDiffCallback : DiffUtil.ItemCallback<Sticker>() {
    override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem.stickerId == newItem.stickerId

    override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem == newItem
}
