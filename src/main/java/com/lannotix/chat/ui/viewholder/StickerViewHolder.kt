/*
 * Shows one sticker in a grid cell and picks the Glide decode path from the sticker's type string:
 * a Lottie animation, a GIF, or a plain drawable for anything else, each with a placeholder while
 * it loads. Taps reach the callback with the sticker through a ClickDispatcher.
 */
package com.lannotix.chat.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemGifBinding
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.StickerType
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import listeners.ClickDispatcher

class StickerViewHolder(val binding: ItemGifBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(sticker: Sticker, onStickerClicked: (Sticker) -> Unit) {
        // Types are compared as strings against the enum's type values, so an unknown or null type
        // falls to the plain drawable branch.
        if (sticker.type == StickerType.LOTTIE.type) {
            Glide.with(binding.gifImage.context)
                .`as`(LottieDrawable::class.java)
                .load(sticker.url)
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.gifImage)
        } else if (sticker.type == StickerType.GIF.type) {
            Glide.with(binding.gifImage.context)
                .asGif()
                .load(sticker.url)
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.gifImage)
        } else {
            Glide.with(binding.gifImage.context)
                .asDrawable()
                .load(sticker.url)
                .placeholder(R.drawable.sticker_placeholder)
                .into(binding.gifImage)
        }

        binding.root.setOnClickListener(ClickDispatcher(1, onStickerClicked, sticker))
    }
}
