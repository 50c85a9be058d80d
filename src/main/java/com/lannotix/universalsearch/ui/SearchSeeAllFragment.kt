/*
 * Shows every product of one search-result category, with the search term shown in a read-only
 * toolbar search bar. When the view is created, it takes the category at the "pos" argument from
 * the shared activity view model's current search result and gives its products to a
 * SearchItemAdapter. A scroll listener then collects ecommerce events for the products on screen
 * into a set, and the whole set is sent through the view model each time the fragment stops. Item
 * clicks save the term as a recent search, open the product's redirection URL through the static
 * bridge, and track the selection.
 */
package com.lannotix.universalsearch.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.findVisibleItemPosition
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.toolBar
import com.lannotix.analytics.EcommerceEvent
import com.lannotix.universalsearch.Product
import com.lannotix.universalsearch.R
import com.lannotix.universalsearch.UniversalSearchViewModel
import com.lannotix.universalsearch.adapters.SearchItemAdapter
import com.lannotix.universalsearch.databinding.FragmentSearchSeeAllBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SearchSeeAllFragment : BaseFragment<FragmentSearchSeeAllBinding>(),
    SearchItemAdapter.SearchItemCallback {

    private val viewModel: UniversalSearchViewModel by activityViewModels()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    private var productList: List<Product> = emptyList()
    private var categoryTitle: String = ""
    /**
     * A hash set keeps only one copy of events that are equal, so products seen again on later
     * scrolls are not stored twice.
     */
    private val ecommerceEvents = hashSetOf<EcommerceEvent>()


    override val layoutId: Int get() = R.layout.fragment_search_see_all

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun itemClicked(product: Product, category: String) {
        // Saves the text shown in the search bar, which setUpToolbar filled from the "search"
        // argument.
        viewModel.saveRecentSearch(binding?.universalSearchBar?.searchEditText?.text.toString())
        // If no bridge has been registered, no navigation happens, but the tracking call below
        // still runs.
        seeAllBridge?.openRedirectionUrl(product.redirectionUrl, this)
        //track the selected search item
        analyticsWrapper.trackUniversalSearchSelectItem(product.uuid,product.name,product?.lobSpecific?.ecommerce?.price,category)
    }

    override fun onStop() {
        super.onStop()
        // Sends the whole set gathered since the view was created, because nothing here clears it.
        viewModel.sendProductListEvent(ecommerceEvents)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CoreUtils.hideKeyboard(activity)
        super.onViewCreated(view, savedInstanceState)


        binding?.layoutSearchCard?.seeAll?.visibility = View.GONE
        binding?.layoutSearchCard?.title?.text = arguments?.getString("category")
        binding?.layoutSearchCard?.rvItems?.layoutManager = LinearLayoutManager(
            context
        )

        // Bundle.getInt gives 0 when "pos" is missing. If the search result has not loaded,
        // category is null, productList stays empty and categoryTitle becomes an empty string.
        val category = arguments?.let {
            viewModel.searchResultLiveData.value?.data?.data?.get(it.getInt("pos"))
        }

        category?.data?.let { productList = it }
        categoryTitle = category?.categoryTitle ?: ""


        val adapter = SearchItemAdapter(this, categoryTitle)
        binding?.layoutSearchCard?.rvItems?.adapter = adapter
        binding?.layoutSearchCard?.rvItems?.itemAnimator = DefaultItemAnimator()

        // The adapter only gets data when a "search" argument exists, and the term is passed along
        // with the products.
        arguments?.getString("search")?.let {
            adapter.setData(productList, it)
        }

        binding?.layoutSearchCard?.rvItems?.addOnScrollListener(recyclerViewOnScrollListener)

    }

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)
        setToolBar(toolbar)
        toolBar()
        //set the search term from the arguments
        binding?.universalSearchBar?.searchEditText?.apply {
            // Makes the bar display-only: it takes no touch focus and its drawables are removed,
            // so the fixed padding stands in for them.
            isFocusableInTouchMode = false
            setText(arguments?.getString("search"))
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setPadding(50, 0, 50, 0)
        }
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun addVisibleItems(products: List<Product>, category: String) {
        // Builds the events on the Default dispatcher, off the main thread, and lifecycleScope
        // cancels the work when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            ecommerceEvents.addAll(viewModel.getEcommerceEventList(products, category))
        }
    }

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The cast relies on the LinearLayoutManager set in onViewCreated. productList is
            // handed to the helper, whose result is treated as the visible products.
            val manager = binding?.layoutSearchCard?.rvItems?.layoutManager as LinearLayoutManager
            val products = manager.findVisibleItemPosition(productList)

            addVisibleItems(products, categoryTitle)
        }
    }

    public interface SearchSeeAllBridge {
        fun openRedirectionUrl(url: String, fragment: Fragment)
        fun openFoodRnPage(context: android.content.Context, url: String)
    }

    public companion object {

        /**
         * Held in the companion, so one bridge serves all instances and stays set after a fragment
         * is gone. It must be set before a click for navigation to work.
         */
        private var seeAllBridge: SearchSeeAllBridge? = null
        fun setSearchSeeAllBridge(fragment: SearchSeeAllBridge?) {
            seeAllBridge = fragment
        }
    }

}
