/*
 * Renders one sticker pack tab from its hero sticker, cropped to a circle, with the decoder chosen
 * by the hero sticker's type in the same way as the sticker grid. The recent-stickers pack
 * replaces that image with a fixed icon. The selection flag switches the background between a grey
 * circle and white. Taps reach the callback with the pack through a ClickDispatcher.
 */
package com.lannotix.chat.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemStickerSelectionBinding
import com.lannotix.sso.account.models.StickerType
import com.lannotix.sso.account.models.Stickers
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import listeners.ClickDispatcher

class StickersSelectionViewHolder(val binding: ItemStickerSelectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(sticker: Stickers, onStickerClicked: (Stickers) -> Unit) {
        // A null hero sticker fails both type checks and falls to the bitmap branch.
        if (sticker.heroSticker?.type == StickerType.LOTTIE.type) {
            Glide.with(binding.avatarViewCopy.context)
                .`as`(LottieDrawable::class.java)
                .load(sticker.heroSticker?.url)
                .circleCrop()
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.avatarViewCopy)
        } else if (sticker.heroSticker?.type == StickerType.GIF.type) {
            Glide.with(binding.avatarViewCopy.context)
                .asGif()
                .load(sticker.heroSticker?.url)
                .circleCrop()
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.avatarViewCopy)
        } else {
            Glide.with(binding.avatarViewCopy.context)
                .asBitmap()
                .load(sticker.heroSticker?.url)
                .circleCrop()
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.avatarViewCopy)
        }
        if (sticker.packageId == "RECENT_STICKERS_PACKAGE_NAME") {
            // Clearing first cancels the Glide request started above, so it cannot later overwrite
            // the recent icon.
            Glide.with(binding.avatarViewCopy.context).clear(binding.avatarViewCopy)
            binding.avatarViewCopy.setImageResource(R.drawable.chat_ic_recent_sticker_24px)
        }
        // Both branches set a background, so a recycled tab never keeps the previous selection
        // state.
        if (sticker.isSelected) {
            binding.avatarViewCopy.setBackgroundResource(R.drawable.bg_shape_grey_circle)
        } else {
            binding.avatarViewCopy.setBackgroundColor(
                binding.avatarViewCopy.context.getColor(R.color.white)
            )
        }
        binding.root.setOnClickListener(ClickDispatcher(2, onStickerClicked, sticker))
    }
}
