/*
 * Shows stickers in a RecyclerView. updateList hands a list to an AsyncListDiffer, which diffs it
 * off the main thread and then posts item changes to this adapter. Binding and counting both read
 * the differ's current list, and each holder gets the shared click lambda.
 */
package com.lannotix.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.chat.databinding.ItemGifBinding
import com.lannotix.chat.ui.diffutil.GifsDiffCallback
import com.lannotix.chat.ui.viewholder.StickerViewHolder
import com.lannotix.sso.account.models.Sticker

class StickersAdapter(
    private val onStickerClicked: (Sticker) -> Unit
) : RecyclerView.Adapter<StickerViewHolder>() {

    private val differ = AsyncListDiffer(this, GifsDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        return StickerViewHolder(
            ItemGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(
            sticker = item,
            onStickerClicked = onStickerClicked
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    fun updateList(stickers: List<Sticker>) {
        // AsyncListDiffer ignores a resubmitted list that is the same instance. Pass a fresh list,
        // and don't mutate one already submitted.
        differ.submitList(stickers)
    }

}
