/*
 * Holds the no-result item view for a RecyclerView; bind sets nothing.
 */
package com.lannotix.core.ui

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.databinding.ItemNoResultBinding

class NoResultViewHolder(
    binding: ItemNoResultBinding
) : RecyclerView.ViewHolder(binding.root){
    fun bind(){
    }
}
