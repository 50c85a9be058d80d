/*
 * Shows a list of product rows mixed with empty-state and error-state rows, choosing each row's
 * layout from the entry's numeric type. setList feeds an AsyncListDiffer that matches entries by
 * the uuid inside favouriteData and updates this adapter, and binding reads the differ's current
 * list. Tap and button events go to the ProductViewListener set with setListener and are dropped
 * while none is set.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixEmptyStateBinding
import com.lannotix.phoenix.databinding.PhoenixProductsViewBinding
import com.lannotix.phoenix.widgets.EmptyStateView.EmptyStateData
import com.lannotix.phoenix.widgets.ProductView.ProductDataItem

class ProductsViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Code 1 is a product row, 2 an error row and 0 an empty row; empty and error rows inflate the
     * same layout.
     */
    private val productOrderViewHolderViewType = 1
    private val emptyStateViewHolderViewType = 0
    private val errorStateViewHolderViewType = 2
    private var listener: ProductViewListener? = null

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Type 1 maps to a product row, 2 to an error row, and any other value, including null, to an
     * empty row; type 5, for example, shows the empty state.
     */
    override fun getItemViewType(position: Int): Int {
        return when(differ.currentList[position].type) {
            1 -> productOrderViewHolderViewType
            2 -> errorStateViewHolderViewType
            else -> emptyStateViewHolderViewType
        }
    }

    /**
     * Each holder reads only its own field of the entry, so a product row whose favouriteData is
     * null binds null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductOrderViewHolder -> {
                holder.onBind(differ.currentList[position].favouriteData)
            }
            is EmptyStateViewHolder -> {
                holder.onBind(differ.currentList[position].emptyStateData)
            }
            is ErrorStateViewHolder -> {
                holder.onBind(differ.currentList[position].errorStateData)
            }
        }
    }

    /**
     * getItemViewType only returns 0, 1 or 2; any other code reaching this method throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            emptyStateViewHolderViewType -> {
                EmptyStateViewHolder(
                    PhoenixEmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            productOrderViewHolderViewType -> {
                ProductOrderViewHolder(
                    PhoenixProductsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            errorStateViewHolderViewType -> {
                ErrorStateViewHolder(
                    PhoenixEmptyStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A null list clears the adapter, and resubmitting the current list instance is ignored by the
     * differ.
     */
    fun setList(productsData: List<ProductsData>?) {
        differ.submitList(productsData)
    }

    fun setListener(orderListener: ProductViewListener) {
        listener = orderListener
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ProductsData>() {
            // Entries without favouriteData, such as empty and error rows, all have a null uuid
            // and so count as the same item. Swapping an empty row for an error row is therefore
            // reported as a change, not as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ProductsData, newItem: ProductsData): Boolean {
                return oldItem.favouriteData?.data?.uuid ==
                        newItem.favouriteData?.data?.uuid
            }

            override fun areContentsTheSame(oldItem: ProductsData, newItem: ProductsData): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ProductOrderViewHolder(private val binding: PhoenixProductsViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Click listeners are replaced on each bind so a recycled row reports the item it now
         * shows.
         */
        fun onBind(data: ProductDataItem?) {
            binding.productView.setData(data)
            binding.productView.setOnClickListener {
                listener?.onItemClicked(data)
            }

            binding.productView.shareView.setOnClickListener {
                listener?.onShareClicked(data)
            }

            binding.productView.favView.setOnClickListener {
                listener?.onFavClicked(data)
            }

        }
    }

    inner class EmptyStateViewHolder(private val binding: PhoenixEmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The empty and error holders share the same layout and setup; they differ only in whether
         * the button fires onButtonClicked or onErrorButtonClicked.
         */
        fun onBind(data: EmptyStateData?) {
            binding.emptyStateView.apply {
                setEmptyStateView(data)

                buttonView.setOnClickListener {
                    listener?.onButtonClicked()
                }
            }

        }
    }

    inner class ErrorStateViewHolder(private val binding: PhoenixEmptyStateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(data: EmptyStateData?) {
            binding.emptyStateView.apply {
                setEmptyStateView(data)

                buttonView.setOnClickListener {
                    listener?.onErrorButtonClicked()
                }
            }

        }
    }


}
