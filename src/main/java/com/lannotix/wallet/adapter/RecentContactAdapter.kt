/*
 * Shows a list of recent contacts in a RecyclerView and passes taps back to the owning fragment's
 * listener. New lists come in through submitList. An AsyncListDiffer compares each new list with
 * the current one using the phone-keyed callback. The adapter then reads item count, view type and
 * bound data from the differ's current list.
 */
package com.lannotix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.databinding.WalletRecentContactItemBinding
import com.lannotix.wallet.fragment.ContactFragment

internal class RecentContactAdapter(
    private val onContactItemClickedListener: ContactFragment.OnContactItemClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = differ.currentList.size
    /**
     * The contact's own type is reported as the view type, but onCreateViewHolder ignores
     * viewType, so every row gets a RecentContactsViewHolder.
     */
    override fun getItemViewType(position: Int): Int = differ.currentList[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing when the position is outside the
        // current list.
        val contact = differ.currentList.getOrNull(position)
        if (holder is RecentContactsViewHolder)
            contact?.let { holer ->
                holder.bind(holer, onContactItemClickedListener)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: WalletRecentContactItemBinding = WalletRecentContactItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            /* attachToParent = */ false
        )

        return RecentContactsViewHolder(binding)
    }

    fun submitList(list: MutableList<ContactData>) = differ.submitList(list)

    class RecentContactsViewHolder(val binding: WalletRecentContactItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contactsItem: ContactData, onContactItemClickedListener: ContactFragment.OnContactItemClickedListener) {

            binding.contact = contactsItem
            // The click lambda captures this contact, so a recycled holder reports only the item
            // from its latest bind.
            binding.root.setOnClickListener { onContactItemClickedListener.onContactClick(contactsItem) }
        }

        companion object {
            const val defaultViewType: Int = 0
        }
    }

    private val differ: AsyncListDiffer<ContactData> = AsyncListDiffer(this, diffCallback)
    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ContactData>() {
            // Phone is the identity. An old and a new entry with the same phone but a new name
            // count as one item whose contents changed, so that row is rebound in place instead of
            // being removed and inserted.
            override fun areItemsTheSame(oldItem: ContactData, newItem: ContactData): Boolean = oldItem.phone == newItem.phone

            override fun areContentsTheSame(oldItem: ContactData, newItem: ContactData): Boolean {
                return oldItem.phone == newItem.phone &&
                        oldItem.name == newItem.name &&
                        oldItem.type == newItem.type
            }
        }
    }

}
