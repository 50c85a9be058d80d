/*
 * Lists recent searches through an AsyncListDiffer. setData hands a list to the differ, which
 * works out the changes and then updates the rows, and the bind, count and position lookups all
 * read the differ's current list. Each row gets two click listeners, one on its text and one on
 * its cross. Both are built from the adapter and the item and differ only in their last argument.
 */
package com.lannotix.universalsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.universalsearch.data.RecentSearch
import com.lannotix.universalsearch.databinding.RecentSearchItemBinding
import app.search.ui.RecentSearchClickListener

class RecentSearchAdapter(@JvmField val listener: RecentSearchListener) :
    RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>() {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecentSearch>() {
            // Rows are matched by search text alone, so two entries with the same text count as
            // the same row when diffing.
            override fun areItemsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
                return oldItem.search == newItem.search
            }

            override fun areContentsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
                // An entry whose text matches but which is not equal to the old one keeps its row
                // and is bound again.
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList.get(position)
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecentSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    interface RecentSearchListener {
        fun onRecentSearchClick(word: String)
        fun onClear(word: String)
    }

    inner class ViewHolder(val binding: RecentSearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: RecentSearch) {
            binding.recentSearchText.text = item.search
            binding.recentSearchText.setOnClickListener(RecentSearchClickListener(this@RecentSearchAdapter, item, 0))
            binding.cross.setOnClickListener(RecentSearchClickListener(this@RecentSearchAdapter, item, 1))
        }
    }

    /**
     * Passing null makes the differ clear the list. A non-empty list replacing a non-empty one is
     * diffed in the background and applied later, so getItemCount may still report the old size
     * right after this call.
     */
    fun setData(newItems: MutableList<RecentSearch>?) {
        differ.submitList(newItems)
    }
}
