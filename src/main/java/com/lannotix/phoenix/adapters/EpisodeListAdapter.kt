/*
 * Shows a list of EpisodeView.Model items in a RecyclerView, one inflated episode item per row.
 * setList hands each new list to an AsyncListDiffer, which works out the changed rows and updates
 * the adapter, so item count and binding always read the differ's current list. Each bound row
 * forwards its clicks, with that row's model, to the listener.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixItemEpisodeBinding
import com.lannotix.phoenix.widgets.EpisodeView

class EpisodeListAdapter : RecyclerView.Adapter<EpisodeListAdapter.EpisodeListViewHolder>() {

    companion object {
        /**
         * Rows match by id; a matched row is rebound only when the model's equals reports a
         * change.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EpisodeView.Model>() {
            override fun areItemsTheSame(oldItem: EpisodeView.Model, newItem: EpisodeView.Model) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EpisodeView.Model, newItem: EpisodeView.Model) = oldItem == newItem
        }
    }

    /**
     * currentList keeps the previous list until a submitted diff finishes.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    @JvmField var listener: EpisodeListViewListener? = null

    override fun onBindViewHolder(holder: EpisodeListViewHolder, position: Int) = holder.onBind(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeListViewHolder {
        val binding = PhoenixItemEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeListViewHolder(binding)
    }

    override fun getItemCount() = differ.currentList.size

    fun setList(list: List<EpisodeView.Model>) = differ.submitList(list)

    fun setListener(episodeListViewListener: EpisodeListViewListener) { listener = episodeListViewListener }

    inner class EpisodeListViewHolder(
        private val binding: PhoenixItemEpisodeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: EpisodeView.Model) {
            binding.episodeItem.setData(data)
            // The listener is read at click time, so one set after binding still gets clicks, and
            // a null listener makes the click do nothing.
            binding.episodeItem.setOnClickListener { listener?.onItemClicked(data) }
        }
    }
}
