/*
 * Lists Stickers entries for selection in a RecyclerView. updateItems feeds an AsyncListDiffer,
 * which computes changes on a background thread and notifies this adapter. Count and binding read
 * the differ's current list, and every holder receives the same selection lambda.
 */
package com.lannotix.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.chat.databinding.ItemStickerSelectionBinding
import com.lannotix.chat.ui.diffutil.StickersDiffCallback
import com.lannotix.chat.ui.viewholder.StickersSelectionViewHolder
import com.lannotix.sso.account.models.Stickers

class StickersSelectionAdapter(
    private val onStickerSelected: (Stickers) -> Unit
) : RecyclerView.Adapter<StickersSelectionViewHolder>() {

    /**
     * Until a submitted list has been diffed and applied, currentList still returns the previous
     * list. This keeps getItemCount and onBindViewHolder consistent with each other.
     */
    private val differ = AsyncListDiffer(this, StickersDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersSelectionViewHolder {
        return StickersSelectionViewHolder(
            ItemStickerSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StickersSelectionViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(
            sticker = item,
            onStickerClicked = onStickerSelected
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Submitting the same list instance again does nothing. A list passed here must not be changed
     * afterwards, or the diff results won't match its contents.
     */
    fun updateItems(stickers: List<Stickers>) = differ.submitList(stickers)

}
