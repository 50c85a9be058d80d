/*
 * Shows SubscriptionView.Model items in a RecyclerView, inflating one
 * PhoenixSubscriptionViewBinding per row and passing each model to its SubscriptionView through
 * setData. setList hands the list to an AsyncListDiffer, which compares it with the current list
 * off the main thread and then dispatches the changes to this adapter. getItemCount and
 * onBindViewHolder both read differ.currentList, so they stay consistent with the last applied
 * diff.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.databinding.PhoenixSubscriptionViewBinding
import com.lannotix.phoenix.widgets.SubscriptionView

class SubscriptionViewAdapter :
        RecyclerView.Adapter<SubscriptionViewAdapter.SubscriptionViewHolder>() {

    /**
     * Owns the displayed list: currentList is replaced only after a submitted list has been
     * diffed.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return SubscriptionViewHolder(
                PhoenixSubscriptionViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The differ keeps and diffs against the submitted list instance, so the caller should not
     * change it afterwards.
     */
    fun setList(productsData: ArrayList<SubscriptionView.Model>) {
        differ.submitList(productsData)
    }

    fun setListener(subscriptionViewListener: SubscriptionViewListener) {
        // The listener is not kept, so clicks on an item are not reported
    }

    inner class SubscriptionViewHolder(private val binding: PhoenixSubscriptionViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: SubscriptionView.Model?) {
            binding.subscriptionView.apply {
                setData(data)
                setOnClickListener { }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SubscriptionView.Model>() {
            override fun areContentsTheSame(
                    oldItem: SubscriptionView.Model,
                    newItem: SubscriptionView.Model
            ): Boolean {
                // Relies on the model's equals, so a row is rebound only when that reports a
                // difference.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                    oldItem: SubscriptionView.Model,
                    newItem: SubscriptionView.Model
            ): Boolean {
                // Matching ids make a changed model an in-place update rather than a removal plus
                // an insertion.
                return (oldItem.id == newItem.id)
            }
        }
    }

    /** The listener that item clicks are reported to (read by the app's click dispatcher). */
    @set:JvmName("assignListener")
    var listener: SubscriptionViewListener? = null
}
