package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.mobile.databinding.ItemHomeEmptyViewBinding

/**
 * Holds the empty-state row; it binds no data, so the layout shows as inflated.
 */
class EmptyViewHolder(binding: ItemHomeEmptyViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /** The adapters call it for every holder; the empty row has nothing to bind. */
    fun onBind() {}
}
