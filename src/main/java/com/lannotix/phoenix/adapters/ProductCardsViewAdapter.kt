/*
 * Shows a mixed grid of products where each entry's type string picks a ride layout, a life layout
 * or, for any other value, a product card, and also sets how many grid spans the entry takes.
 * Lists arrive through setList and go to an AsyncListDiffer, which compares entries by unique ID
 * and by equality and then updates this adapter. Every lookup by position reads the differ's
 * current list. Taps inside the holders go to the listener set with setListener, and they are
 * ignored while it is null.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixProductCardBinding
import com.lannotix.phoenix.databinding.PhoenixProductRideBinding
import com.lannotix.phoenix.databinding.PhoenixProductsViewBinding
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView
import com.lannotix.phoenix.widgets.ProductsData

class ProductCardsViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes that getItemViewType and onCreateViewHolder must agree on;
     * onCreateViewHolder builds a card holder for any code other than 0 or 1.
     */
    private val productCardViewHolderViewType = 2
    private val productRideViewHolderViewType = 0
    private val productLifeViewHolderViewType = 1
    /**
     * Anyone can read it, but only setListener assigns it; while it is null every tap in the
     * holders does nothing.
     */
    var listener: ProductCardsViewListener? = null
        private set

    /**
     * Owns the item list: it diffs each submitted list against the current one with diffCallback
     * and sends the resulting inserts, moves and changes to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Picks the layout from the entry's type string: "ride" gives 0, "life" gives 1, and any other
     * value gives the card code 2. A null list entry throws here because of the !! assertion.
     */
    override fun getItemViewType(position: Int): Int {
        return if (differ.currentList[position]!!.type == "ride") {
            productRideViewHolderViewType
        } else if (differ.currentList[position]!!.type == "life") {
            productLifeViewHolderViewType
        } else {
            productCardViewHolderViewType
        }
    }

    /**
     * The RecyclerView must use a GridLayoutManager; with any other layout manager the cast throws
     * when the adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Ride and life entries take 2 spans and all others take 1. On a 2-span grid, for
                // example, a ride fills its whole row while cards sit two to a row.
                override fun getSpanSize(position: Int): Int {
                    return when (differ.currentList[position]!!.type) {
                        "ride" -> 2
                        "life" -> 2
                        else -> 1
                    }
                }
            }
    }

    /**
     * Each holder gets only the payload for its kind: productCardItem, productRide or
     * productLifeItem. The ?. chain hands the holder null when the entry or its data is missing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductCardViewHolder -> {
                holder.onBind(differ.currentList[position]?.data?.productCardItem, position)
            }
            is ProductRideViewHolder -> {
                holder.onBind(differ.currentList[position]?.data?.productRide, position)
            }
            is ProductLifeViewHolder -> {
                holder.onBind(differ.currentList[position]?.data?.productLifeItem, position)
            }
        }
    }

    /**
     * Each branch inflates with attachToParent false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            productRideViewHolderViewType -> {
                ProductRideViewHolder(
                    PhoenixProductRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            productLifeViewHolderViewType -> {
                ProductLifeViewHolder(
                    PhoenixProductsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ProductCardViewHolder(
                    PhoenixProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }



    /**
     * The differ skips a list that is the same instance as the current one, so the caller must
     * pass a new list for changes to be diffed.
     */
    fun setList(productsData: ArrayList<ProductsData>) {
        differ.submitList(productsData)
    }

    fun setListener(productCardsListener: ProductCardsViewListener) {
        listener = productCardsListener
    }

    companion object {
        /**
         * Shared by all adapter instances: getUniqueID decides whether two entries are the same
         * item, and equals decides whether that item's row needs rebinding.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ProductsData>() {
            override fun areItemsTheSame(oldItem: ProductsData, newItem: ProductsData): Boolean {
                return oldItem.getUniqueID() == newItem.getUniqueID()
            }

            override fun areContentsTheSame(oldItem: ProductsData, newItem: ProductsData): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ProductCardViewHolder(private val binding: PhoenixProductCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, so a recycled view reports the data and position
         * it now shows instead of those of its previous item.
         */
        fun onBind(data: ProductCardItem?, position: Int) {
            binding.productCard.apply {
                setData(data)
                setOnClickListener {
                    listener?.onProductCardItemClicked(data, position)
                }

                favView.setOnClickListener {
                    listener?.onProductCardFavClick(data)
                }
            }
        }

        /**
         * Reads the entry at pos from the current list rather than the bound data. It plays the
         * animation only when that entry has a productCardItem and passes the listener on to the
         * card.
         */
        fun playCardAnimation(pos: Int) {
            binding.productCard.apply {
                val item = differ.currentList[pos]
                item?.data?.productCardItem?.let {
                    playAnimation(it, listener)
                }
            }
        }
    }

    inner class ProductRideViewHolder(private val binding: PhoenixProductRideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the same pattern as the card holder but sends taps to the ride callbacks.
         */
        fun onBind(data: ProductRide?, position: Int) {
            binding.productRide.apply {
                setData(data)
                setOnClickListener {
                    listener?.onProductRideItemClicked(data, position)
                }

                favView.setOnClickListener {
                    listener?.onProductRideCardFavClick(data)
                }
            }
        }
    }

    inner class ProductLifeViewHolder(private val binding: PhoenixProductsViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only a tap on the whole view is wired here; life rows get no favourite callback.
         */
        fun onBind(data: ProductView.ProductDataItem?, position: Int) {
            binding.productView.apply {
                setData(data)
                setOnClickListener {
                    listener?.onProductLifeItemClicked(data, position)
                }
            }
        }
    }

}
