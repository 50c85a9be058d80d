/*
 * Shows a list of Transaction rows in a RecyclerView, with AsyncListDiffer working out the changes
 * between lists on a background thread. getItemViewType maps each row's type string to a view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder hands the row to
 * that holder. The differ's current list is the only state. submitList replaces that list, and
 * removeLoading resubmits a copy without a trailing id-less row.
 */
package com.lannotix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.wallet.data.Transaction
import com.lannotix.wallet.databinding.WalletLayoutLoaderItemBinding
import com.lannotix.wallet.databinding.WalletLayoutRecentTransactionsBinding

class RecentTransactionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Transaction>() {
                // Rows match by id, so two rows whose ids are both null count as the same item.
                override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                    return oldItem.id == newItem.id
                }

                // A content change is judged by Transaction's equals, and any inequality makes the
                // row rebind.
                override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
                    return oldItem == newItem
                }
            }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val itemType = differ.currentList[position]?.type
        // Only the type string "Text_Recent_Transactions" gives view type 2. Any other type,
        // including a null type, gives 5, which onCreateViewHolder turns into the loader row.
        return if (itemType == "Text_Recent_Transactions") 2 else 5;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left unbound. Each branch reads the row at position from
        // the differ's current list.
        when (holder) {
            is RecentTransactionTextViewHolder -> {
                differ.currentList[position].let {
                    holder.onBind(it)
                }
            }
            is LoadingViewHolder -> {
                differ.currentList[position].let {
                    holder.onBind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> RecentTransactionTextViewHolder(
                parent,
                WalletLayoutRecentTransactionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> LoadingViewHolder(
                parent,
                WalletLayoutLoaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun removeLoading() {
        val list = differ.currentList
        // The differ's current list is read-only, so the row is removed from a copy. Submitting
        // that copy makes the differ animate just that one removal.
        val newList = ArrayList(list)
        // The loading placeholder is the trailing item without an id
        val lastItem = newList.lastOrNull()
        // Nothing is submitted when the list is empty or when the last row has an id.
        if (lastItem != null && lastItem.id == null) {
            newList.remove(lastItem)
            differ.submitList(newList)
        }
    }

    fun submitList(transactionList: List<Transaction>) {
        // AsyncListDiffer ignores a list that is the same instance as the current one, so a
        // changed list must be a new object.
        differ.submitList(transactionList)
    }
}
