/*
 * Renders the products of one search category as rows. Each row bolds the searched word in the
 * product name and takes its image from the product's URL or, when there is none, from the
 * category. setData stores the word and then submits the list to an AsyncListDiffer, and each bind
 * reads its product from the differ's current list along with the stored word. The category is
 * fixed when the adapter is built and applies to every row, and a row click goes to a
 * ClickDispatcher built from the adapter and the product.
 */
package com.lannotix.universalsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.boldSubstring
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImageRoundCornerWithBorder
import com.lannotix.universalsearch.Product
import com.lannotix.universalsearch.R
import com.lannotix.universalsearch.databinding.SearchItemBinding
import listeners.ClickDispatcher

class SearchItemAdapter(@JvmField val callback: SearchItemCallback, val category: String) :
    RecyclerView.Adapter<SearchItemAdapter.ViewHolder>() {
    /**
     * Shared by every row and replaced on each setData call, which sets it before submitting the
     * list.
     */
    private var searchedWord: String = ""

    interface SearchItemCallback {
        fun itemClicked(product: Product, category: String)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Products are matched by uuid and their contents are compared by equality, so a
                // product whose other fields change keeps its row and is bound again.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = differ.currentList.get(position)
        holder.onBind(item, searchedWord)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    inner class ViewHolder(val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // The word comes from the adapter's field through onBindViewHolder rather than being
        // stored in the holder.
        fun onBind(product: Product, searchedWord: String) {
            binding.itemName.text = product.name
            binding.itemName.boldSubstring(searchedWord)
            val imageURl = product.imageUrl
            // A null, empty or whitespace-only URL takes the fallback branch. Category names are
            // compared ignoring case, so "FLIGHTS" gets the grey flight icon, and Snap and Hotels
            // share the grey hotel icon.
            if (imageURl.isNullOrBlank()) {
                // Without an image, fall back to an icon chosen by the category
                if (category.equals("Flights", ignoreCase = true)) {
                    binding.itemImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemImage.context,
                            R.drawable.ic_flight_grey
                        )
                    )
                } else if (category.equals("Snap", ignoreCase = true)) {
                    binding.itemImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemImage.context,
                            R.drawable.ic_hotel_grey
                        )
                    )
                } else if (category.equals("Hotels", ignoreCase = true)) {
                    binding.itemImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemImage.context,
                            R.drawable.ic_hotel_grey
                        )
                    )
                } else if (category.equals("Support", ignoreCase = true)) {
                    // The category never changes within one adapter, so in a Support list every
                    // row without an image URL hides its image view.
                    binding.itemImage.hide()
                } else {
                    binding.itemImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemImage.context,
                            R.drawable.ic_product_placeholder
                        )
                    )
                }
            } else {
                // The product placeholder and a border colour, given as a hex string, are passed
                // along with the URL.
                binding.itemImage.loadImageRoundCornerWithBorder(
                    binding.itemName.context,
                    product.imageUrl,
                    R.drawable.ic_product_placeholder,
                    "#D9DBE0"
                )
            }
            // The description text goes into the price view.
            binding.itemPrice.text = product.description
            // A fresh dispatcher per bind ties the click to the product this recycled row shows
            // now, not one it showed earlier.
            binding.root.setOnClickListener(ClickDispatcher(19, this@SearchItemAdapter, product))
        }
    }

    /**
     * The word is stored before the list is submitted, so rows bound because of this list use it.
     * Rows whose product is equal to before are not bound again, so their bolding comes from their
     * last bind.
     */
    fun setData(productList: List<Product>, searchedWord: String) {
        this.searchedWord = searchedWord
        differ.submitList(productList)
    }
}
