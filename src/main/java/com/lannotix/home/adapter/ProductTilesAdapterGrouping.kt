/*
 * Shows a group's product tiles through an AsyncListDiffer, which compares each submitted tile
 * list with the current one on a background thread and then sends the row changes to this adapter.
 * assignList stores the group and callback and submits the group's tilesList, and the row count
 * follows the differ's current list. Every position reports the same view type, so rows are
 * ProductTilesItemsViewHolder instances. Each row is bound with the whole tilesList of the last
 * stored group plus the callback, not with a single tile.
 */
package com.lannotix.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.callback.ActionCallBack
import com.lannotix.home.adapter.viewholder.EmptyViewHolder
import com.lannotix.home.adapter.viewholder.ProductTilesItemsViewHolder
import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.homepage.model.ProductTileDetail
import com.lannotix.mobile.databinding.HomeProductTilesItemBinding
import com.lannotix.mobile.databinding.ItemHomeEmptyViewBinding
import org.koin.core.component.KoinComponent

class ProductTilesAdapterGrouping : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * onBindViewHolder reads this field. Rows exist only after assignList gets a non-null item,
     * so the field is set before any row is bound.
     */
    private lateinit var productItem: GroupTilesDetails
    private var callBack: ActionCallBack? = null
    /**
     * DIFF_CALLBACK lives in the companion object, so it is ready before the first instance
     * creates the differ.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /**
     * A null item is ignored entirely, and the previous group, callback and list stay in place.
     */
    fun assignList(item: GroupTilesDetails?, callBack: ActionCallBack) {
        item?.let {
            productItem = it
            this.callBack = callBack
            differ.submitList(productItem.tilesList)
        }
    }

    /**
     * This returns the tiles type for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_PRODUCT_TRAVEL_TILES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PRODUCT_TRAVEL_TILES) {
            val itemBinding = HomeProductTilesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductTilesItemsViewHolder(itemBinding)
        } else {
            val itemBinding = ItemHomeEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyViewHolder(itemBinding)
        }
    }

    /**
     * The count changes only after the differ commits a submitted list, so it can trail assignList
     * briefly.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductTilesItemsViewHolder -> { holder.onBind(productItem.tilesList, callBack)}
            is EmptyViewHolder -> { holder.onBind() }
        }
    }

    companion object {
        private const val VIEW_TYPE_PRODUCT_TRAVEL_TILES = 1

        /**
         * Tiles with the same productID count as the same row, and == decides whether that row
         * needs a rebind. For example, a tile whose productID is unchanged but whose other fields
         * differ produces a change event rather than a removal plus an insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductTileDetail>() {
            override fun areContentsTheSame(oldItem: ProductTileDetail, newItem: ProductTileDetail): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ProductTileDetail, newItem: ProductTileDetail): Boolean {
                return oldItem.productID == newItem.productID
            }
        }
    }
}
