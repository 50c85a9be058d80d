/*
 * Shows a list of Group items as feature discovery cards in a RecyclerView. setList hands the list
 * to an AsyncListDiffer, which works out the changes in the background and sends the updates to
 * this adapter. getItemCount and onBindViewHolder then read the differ's current list. Each bound
 * row passes its Group to the card view and sends row clicks to the listener, which is read when
 * the click happens, so it may be set before or after binding.
 */
package com.lannotix.phoenix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixCardFeatureDiscoveryItemBinding
import com.lannotix.phoenix.models.Group

class FeatureDiscoveryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Group>() {
            // Rows with the same heading count as one item, so two groups sharing a heading are
            // treated as the same identity; Group equality then decides whether that row is
            // rebound.
            override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean =
                oldItem.heading == newItem.heading

            override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean =
                oldItem == newItem
        }
    }

    internal var listener: FeatureGroupAdapterListener? = null
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeatureDiscoveryViewHolder) {
            holder.onBind(differ.currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeatureDiscoveryViewHolder(
            PhoenixCardFeatureDiscoveryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * A null list clears all rows. Submitting the same list instance again is ignored, so a
     * changed list must be a new object.
     */
    fun setList(group: List<Group>?) {
        differ.submitList(group)
    }
    fun setListener(featureGroupAdapterListener: FeatureGroupAdapterListener) {
        listener = featureGroupAdapterListener
    }

    inner class FeatureDiscoveryViewHolder(val binding: PhoenixCardFeatureDiscoveryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(group: Group) {
            with(binding) {
                featureDiscoveryCard.setData(group)
                root.setOnClickListener { listener?.onItemClicked(group) }
            }
        }
    }
}
