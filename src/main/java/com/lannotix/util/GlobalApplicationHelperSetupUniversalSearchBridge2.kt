/*
 * Gives the see-all search screen the same two url handlers as the results screen: routing with a
 * single-space title, and the food widget redirect.
 */
package com.lannotix.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannotix.universalsearch.ui.SearchSeeAllFragment

/**
 * Bridge implementation for SearchSeeAllFragment
 */
class GlobalApplicationHelperSetupUniversalSearchBridge2 : SearchSeeAllFragment.SearchSeeAllBridge {
    override fun openRedirectionUrl(url: String, fragment: Fragment) {
        val deepLinkRouter = DeepLinkRouter()
        deepLinkRouter.route(fragment.context, url, " ")
    }

    override fun openFoodRnPage(context: Context, url: String) {
        DeepLinkRouter().redirectToFoodWidget(context, url)
    }
}
