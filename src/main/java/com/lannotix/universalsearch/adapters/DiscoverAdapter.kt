/*
 * Shows a list of words as rows, one per string in items, and attaches to each row a
 * ClickDispatcher built from the holder and the word. The adapter reads items directly and does no
 * diffing, so changes to that list appear on screen only after the adapter is notified of them.
 */
package com.lannotix.universalsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.universalsearch.databinding.DiscoverItemBinding
import listeners.ClickDispatcher

class DiscoverAdapter(val items: MutableList<String>, val clickListener: DiscoverClickListener) :
    RecyclerView.Adapter<DiscoverAdapter.ViewHolder>() {
    interface DiscoverClickListener {
        fun onDiscoverClick(word: String)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DiscoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(val binding: DiscoverItemBinding, val clickListener: DiscoverClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: String) {
            binding.discoverText.text = item
            // A new dispatcher is set on every bind, so a recycled row never keeps the word of an
            // item it showed earlier.
            binding.root.setOnClickListener(ClickDispatcher(18, this, item))
        }
    }
}
