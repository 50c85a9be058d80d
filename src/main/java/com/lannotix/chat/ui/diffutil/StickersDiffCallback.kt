package com.lannotix.chat.ui.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.sso.account.models.Stickers

/** Sticker packages of the selection row are the same row when their package ids match. */
class StickersDiffCallback : DiffUtil.ItemCallback<Stickers>() {
    override fun areItemsTheSame(oldItem: Stickers, newItem: Stickers) = oldItem.packageId == newItem.packageId

    override fun areContentsTheSame(oldItem: Stickers, newItem: Stickers) = oldItem == newItem
}
