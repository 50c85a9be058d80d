/*
 * Connects the search results screen to app routing. Plain urls go to DeepLinkRouter, food pages
 * go to its food widget redirect, and "see all" uses a generated navigation action from this
 * screen.
 */
package com.lannotix.util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.universalsearch.ui.SearchResultFragment
import com.lannotix.universalsearch.ui.SearchResultFragmentDirections

/**
 * Bridge implementation for SearchResultFragment
 */
class GlobalApplicationHelperSetupUniversalSearchBridge1 : SearchResultFragment.SearchResultBridge {
    override fun openRedirectionUrl(url: String, fragment: Fragment) {
        val deepLinkRouter = DeepLinkRouter()
        // The title is a single space. fragment.context may be null here and is passed through as
        // is.
        deepLinkRouter.route(fragment.context, url, " ")
    }

    override fun openFoodRnPage(context: Context, url: String) {
        DeepLinkRouter().redirectToFoodWidget(context, url)
    }

    override fun openSearchSeeAllFragment(
        pos: Int,
        category: String,
        searchTerm: String,
        fragment: Fragment
    ) {
        // The position, category and search term become the see-all screen's arguments, in that
        // order.
        val direction =
            SearchResultFragmentDirections.actionFromUniversalSearchFragmentToSearchSeeAllFragment(
                pos, category, searchTerm
            )
        // Navigates with the fragment's own NavController, so that controller must be at the
        // search results destination.
        fragment.findNavController().navigate(direction)
    }
}
