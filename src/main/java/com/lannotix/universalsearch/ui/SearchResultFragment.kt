/*
 * Shows universal search results for the word held in the shared view model, re-runs the search as
 * the user types, and passes on item taps, see-all taps and back presses. Navigation out of the
 * screen goes through a bridge that the host sets in the companion, so every instance uses the
 * bridge set last. Visible products become ecommerce events off the main thread and collect in a
 * set; a copy of the set is sent on each stop. The search field is wired in setUpToolbar with a
 * debouncing text listener, a touch listener for the clear icon and an editor listener for the
 * search key.
 */
package com.lannotix.universalsearch.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.EcommerceEvent
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import chat.ui.callbacks.CallbackDispatcher
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setToolBar
import com.lannotix.core.utils.toolBar
import com.lannotix.universalsearch.Product
import com.lannotix.universalsearch.R
import com.lannotix.universalsearch.UniversalSearchViewModel
import com.lannotix.universalsearch.adapters.SearchItemAdapter
import com.lannotix.universalsearch.adapters.SearchResultAdapter
import com.lannotix.universalsearch.databinding.FragmentSearchResultBinding
import app.ui.dialog.SearchResultObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SearchResultFragment : BaseFragment<FragmentSearchResultBinding>(),
    SearchResultAdapter.SearchResultCallback, SearchItemAdapter.SearchItemCallback {
    companion object {
        /**
         * Held statically, so it outlives any one fragment; while it is null, redirection and
         * see-all taps do nothing.
         */
        private var bridge: SearchResultBridge? = null
        fun setSearchResultBridge(bridge: SearchResultBridge?) {
            this.bridge = bridge
        }
    }

    /**
     * Scoped to the activity, so the searched word and the results are shared with any fragment of
     * the same activity that uses this view model.
     */
    val viewModel: UniversalSearchViewModel by activityViewModels()
    override val layoutId: Int get() = R.layout.fragment_search_result
    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * A set, so an event equal to one already gathered is kept once, however often it is reported.
     */
    val productListEvents = HashSet<EcommerceEvent>()

    override fun addVisibleItems(item: List<Product>, category: String) {
        // Events are built on the Default dispatcher and then added back on the main thread, so
        // the set only changes on the main thread; the job ends with the fragment's lifecycle.
        lifecycleScope.launch {
            val events = withContext(Dispatchers.Default) {
                viewModel.getEcommerceEventList(item, category)
            }
            productListEvents.addAll(events)
        }

    }

    override fun itemClicked(product: Product, category: String) {
        // The word is saved as a recent search before the app leaves for the product's redirection
        // URL.
        viewModel.saveRecentSearch(viewModel.latestSearchedWord)
        bridge?.openRedirectionUrl(product.redirectionUrl, this)
        // Price goes as null when the product has no ecommerce data.
        analyticsWrapper.trackUniversalSearchSelectItem(
            product.uuid,
            product.name,
            product.lobSpecific?.ecommerce?.price,
            category
        )

    }

    override fun onStop() {
        super.onStop()
        // Each stop hands over a copy of every event gathered so far, since the send reads it off
        // the main thread while later adds go to the original.
        viewModel.sendProductListEvent(HashSet(productListEvents))
    }


    /**
     * Created once for each fragment instance and reattached to each new view, with this fragment
     * as both of its callbacks.
     */
    val adapter = SearchResultAdapter(this, this)


    override val pressBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Turned off before going back, so later back presses are no longer taken by this
            // callback.
            this.isEnabled = false
            onBackPressed()
            binding?.rvResults?.invalidate()
            // The same adapter is attached to the list again, and then the view model's search
            // state is cleared.
            binding?.rvResults?.adapter = adapter

            viewModel.reset()
        }
    }


    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            "universal-search-listing",
            "homepage",
            "general"
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.universalSearchBar?.searchEditText?.let {
            // Restores the last searched word from the view model and focuses the field.
            it.setText(viewModel.latestSearchedWord)
            it.requestFocus()
        }
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable can't be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_f7f7f7
        )
            ?.let { dividerItemDecoration.setDrawable(it) }
        binding?.rvResults?.apply {
            addItemDecoration(dividerItemDecoration)
            this.adapter = this@SearchResultFragment.adapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
        }

        // Observe search results
        viewModel.searchResultLiveData.observe(viewLifecycleOwner) { result ->
            SearchResultObserver(this, 1).invoke(result)
        }
    }

    override fun seeAllClicked(pos: Int, title: String) {
        bridge?.openSearchSeeAllFragment(pos, title, viewModel.latestSearchedWord, this)
    }

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)
        setToolBar(toolbar)
        toolBar()
        binding?.universalSearchBar?.searchEditText?.let {
            // Off, so the system doesn't restore old text over the word set from the view model.
            it.isSaveEnabled = false
            it.isEnabled = true
            it.isFocusableInTouchMode = true
            // Handle search action
            it.setOnEditorActionListener(editorActionListener)
            // Leave room for the text and the clear icon
            it.setPadding(50, 0, 50, 0)
            // The clear icon goes in the end slot, index 2, which the touch listener and the text
            // listener read back.
            it.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(it.context, R.drawable.ic_close_24px),
                null
            )
            it.setOnTouchListener(touchListener)
            it.addTextChangedListener(
                DebouncingQueryTextListener(
                    this.lifecycle,
                    {
                        // Every change goes on to the query, as the word typed here (under three letters: back
                        // to the search page).
                        CallbackDispatcher(17, null, this).invoke(it)
                        true
                    }, {
                        // The settled text runs the search for the latest searched word.
                        SearchResultObserver(this, 0).invoke(it)
                        // Each settled text adds one more observer, which is removed with the
                        // view; a null result leaves the screen as it is.
                        viewModel.searchResultLiveData.observe(viewLifecycleOwner) { result ->
                            when {
                                result == null -> {
                                    // Maintain current state

                                }

                            }
                        }
                    }, { query ->
                        query?.let { text ->
                            android.os.Handler().postDelayed({
                                // Show the clear icon only while there is text
                                it.compoundDrawablesRelative[2]?.setVisible(text.isNotEmpty(), false)
                            }, 50)
                        }

                    }
                )
            )

        }

        // Set after the text listener is attached, so this text also goes through that listener.
        binding?.universalSearchBar?.searchEditText?.setText(viewModel.latestSearchedWord)
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    private val touchListener by lazy {
        View.OnTouchListener { v, event ->
            val editText = v as EditText
            val drawableEnd = editText.compoundDrawablesRelative[2]
            // A release counts as a tap on the icon when it lands within the icon's width of the
            // right edge: with a width of 600 and an icon of 72, any x of 528 or more clears the
            // field.
            if (event.action == MotionEvent.ACTION_UP &&
                drawableEnd != null &&
                event.x >= (editText.width - editText.compoundDrawables[2].bounds.width())
            ) {
                // Clear search input when suffix clicked
                editText.setText("")
                return@OnTouchListener true
            }
            // Other touches aren't consumed, so the field still handles focus and cursor placement
            // itself.
            false
        }
    }

    private val editorActionListener by lazy {
        TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Returning true marks the search key or Enter press as handled, so the default
                // editor action doesn't run; no search starts from here.
                true
            } else {
                false
            }
        }
    }


    /**
     * Set by the host through setSearchResultBridge; each navigation call receives the fragment it
     * comes from.
     */
    public interface SearchResultBridge {
        fun openRedirectionUrl(url: String, fragment: Fragment)
        fun openSearchSeeAllFragment(pos: Int, category: String, searchTerm: String, fragment: Fragment)
        fun openFoodRnPage(context: android.content.Context, url: String)
    }

}
