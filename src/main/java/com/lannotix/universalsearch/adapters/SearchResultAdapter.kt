/*
 * Shows search results as one card per category, and each card holds its own nested list of at
 * most three products. setData stores the searched word and submits the categories to an
 * AsyncListDiffer. Each bind then sets the card's title and icon, builds a new SearchItemAdapter
 * for that category and gives it the products and the word. While the nested list scrolls,
 * products from it are reported through callback.addVisibleItems under the card's title. Product
 * clicks go to searchItemCallback, which every nested adapter shares.
 */
package com.lannotix.universalsearch.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.findVisibleItemPosition
import com.lannotix.core.utils.loadImage
import com.lannotix.universalsearch.Category
import com.lannotix.universalsearch.Product
import com.lannotix.universalsearch.R
import com.lannotix.universalsearch.databinding.LayoutSearchCardBinding
import app.serialization.SwitchingClickListener

class SearchResultAdapter(
    val callback: SearchResultCallback,
    private val searchItemCallback: SearchItemAdapter.SearchItemCallback
) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    interface SearchResultCallback {
        fun seeAllClicked(pos: Int, title: String)
        fun addVisibleItems(item: List<Product>, category: String)
    }

    /**
     * Read at bind time and passed down to each nested adapter, so it must be set before the
     * categories that should use it are bound; setData does this.
     */
    private var searchedWord: String = ""

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                // Categories are matched by title, so two categories with the same title count as
                // one row when diffing.
                return oldItem.categoryTitle == newItem.categoryTitle
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = differ.currentList.get(position)
        viewHolder.onBind(item, position, searchedWord)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSearchCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    inner class ViewHolder(val binding: LayoutSearchCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(category: Category, pos: Int, searchedWord: String) {
            // When the flag is on, every card takes its title and icon straight from the category.
            // When it is off, known titles get bundled icons, and the shop, fresh and beauty
            // groups also swap their raw title for a string resource.
            val disableApiVersionCheck =
                CoreManager.isFlagEnabled("android_disable_universal_search_ecommerce_api_version")
            if (disableApiVersionCheck) {
                binding.title.text = category.categoryTitle
                binding.itemIcon.loadImage(category.imageUrl, R.drawable.ic_category_placeholder, true)
            } else {
                // Titles are compared ignoring case, so "GROCER" and "our fresh" both get the
                // fresh icon and the grocer string.
                if (category.categoryTitle.equals("Our Shop", ignoreCase = true)) {
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_ourshop
                        )
                    )
                    binding.title.text = binding.itemIcon.context.getString(R.string.travelmall)
                } else if (category.categoryTitle.equals("Our Fresh", ignoreCase = true) || category.categoryTitle.equals(
                        "Grocer", ignoreCase = true
                    )
                ) {
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_our_fresh
                        )
                    )
                    binding.title.text = binding.itemIcon.context.getString(R.string.grocer)
                } else if (category.categoryTitle.equals("Our Beauty", ignoreCase = true) || category.categoryTitle.equals(
                        "Beauty MY",
                        ignoreCase = true
                    )
                ) {
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_beauty
                        )
                    )
                    binding.title.text = binding.itemIcon.context.getString(R.string.beauty)
                } else if (category.categoryTitle.equals("Flights", ignoreCase = true)) {
                    // For Flights, Snap, Hotels and Support the card keeps the category's own
                    // title and only the icon is local.
                    binding.title.text = category.categoryTitle
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_flights
                        )
                    )
                } else if (category.categoryTitle.equals("Snap", ignoreCase = true)) {
                    binding.title.text = category.categoryTitle
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_search_snap
                        )
                    )
                } else if (category.categoryTitle.equals("Hotels", ignoreCase = true)) {
                    binding.title.text = category.categoryTitle
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_hotel
                        )
                    )
                } else if (category.categoryTitle.equals("Support", ignoreCase = true)) {
                    binding.title.text = category.categoryTitle
                    binding.itemIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.itemIcon.context,
                            R.drawable.ic_support
                        )
                    )
                } else {
                    // Any other title keeps its text and loads its icon from the category's URL,
                    // just as in the flag-on path.
                    binding.title.text = category.categoryTitle
                    binding.itemIcon.loadImage(category.imageUrl, R.drawable.ic_category_placeholder, true)
                }
            }
            // A new nested adapter is made on every bind, so a recycled card never shows products
            // from the category it held before; the layout manager and animator are replaced too.
            val searchItemAdapter = SearchItemAdapter(searchItemCallback, category.categoryTitle)
            binding.rvItems.adapter = searchItemAdapter
            val productLayoutManager = LinearLayoutManager(binding.itemIcon.context)
            binding.rvItems.apply {
                layoutManager = productLayoutManager
                itemAnimator = DefaultItemAnimator()
            }
            // The card shows at most the first three products
            val recycledList =
                category.data.run { if (this.size < 3) this else this.take(3) }
            // With five products only the first three are sent, and with two both are. The scroll
            // listener maps visible rows against this same shortened list.
            searchItemAdapter.setData(recycledList, searchedWord)
            // The nested RecyclerView is reused across categories, so old listeners are removed
            // first. Otherwise a recycled card would keep reporting products under the title of
            // the category it showed earlier.
            binding.rvItems.clearOnScrollListeners()
            binding.rvItems.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The manager is read back from the view at scroll time. The cast holds
                    // because onBind sets a LinearLayoutManager on this view before adding the
                    // listener.
                    val layoutManager = binding.rvItems.layoutManager as LinearLayoutManager
                    // The helper gets the shown products, and its result, a list of products, is
                    // reported with this card's title. This runs on every scroll callback, so the
                    // same products can be reported many times.
                    val positions = layoutManager.findVisibleItemPosition(recycledList)
                    callback.addVisibleItems(positions, category.categoryTitle)
                }
            })

            // The listener is built from the adapter, the position this card was bound at and the
            // holder.
            binding.seeAll.setOnClickListener(SwitchingClickListener(this@SearchResultAdapter, pos, this, 6))
        }
    }

    /**
     * A null list makes the differ clear every card. The word is stored first so that cards bound
     * for the new list pass it to their nested adapters.
     */
    fun setData(newItems: MutableList<Category>?, searchedWord: String) {
        this.searchedWord = searchedWord
        differ.submitList(newItems)
    }
}
