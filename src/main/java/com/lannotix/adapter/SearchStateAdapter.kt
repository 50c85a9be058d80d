/*
 * Shows search results as header rows and tappable station rows, fed through an AsyncListDiffer.
 * submitList hands a new list to the differ, which compares it with the current one in the
 * background and tells this adapter which rows changed. getItemViewType turns each model's
 * isHeader flag into a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder reads the same list position to fill it in.
 */
package com.lannotix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.model.Station
import com.lannotix.core.model.StationModel
import com.lannotix.home.adapter.viewholder.EmptyViewHolder
import com.lannotix.mobile.databinding.ItemHomeEmptyViewBinding
import com.lannotix.mobile.databinding.ItemStateCardviewBinding
import com.lannotix.mobile.databinding.ItemStateCardviewHeaderBinding

class SearchStateAdapter(
    private val onStateClickListener: (Station) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Rows count as the same item when their keys match, so a row whose name changes but whose
         * key stays is updated in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StationModel>() {
            override fun areItemsTheSame(oldItem: StationModel, newItem: StationModel): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: StationModel,
                newItem: StationModel
            ): Boolean {
                // Uses StationModel's equals to decide whether a kept row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    class HeaderViewHolder(private val binding: ItemStateCardviewHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(stationName: String?) {
            // A null name leaves the label text as it was.
            stationName?.let {
                binding.tvState.text = it
            }
        }
    }


    class StateViewHolder(
        private val binding: ItemStateCardviewBinding,
        private val onStateClickListener: (Station) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(stationName: String?, key: String?) {
            stationName?.let {
                // For name "Selangor" and key "SGR" the label reads "Selangor (SGR)".
                binding.tvState.text = "$it ($key)"
            }
            // The listener is set again on each bind, so it captures this row's name and key
            // rather than those of an earlier recycled row.
            binding.rootLayout.setOnClickListener {
                onStateClickListener(Station(stationName, key))
            }

        }
    }

    /**
     * Built with this adapter, so list updates go straight to it; currentList is the row source
     * every override reads.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only an explicit false gives a station row (type 1); true or null falls through to
            // the header type 0.
            differ.currentList[position].isHeader == false -> {
                1
            }

            else -> {
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StateViewHolder -> {
                holder.bind(
                    differ.currentList[position].stationName,
                    differ.currentList[position].key
                )
            }

            is HeaderViewHolder -> {
                holder.bind(differ.currentList[position].stationName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemStateCardviewHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(
                    binding
                )
            }
            1 -> {
                val binding = ItemStateCardviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                StateViewHolder(
                    binding,
                    onStateClickListener
                )
            }
            else -> return EmptyViewHolder(
                ItemHomeEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun submitList(stationList: List<StationModel>) {
        differ.submitList(stationList)
    }
}
