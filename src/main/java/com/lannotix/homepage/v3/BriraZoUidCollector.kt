/*
 * Feeds every resource from the home page bridge's Brirazo token flow into one shared
 * BriraZoUidResourceHandler, suspending for as long as that flow runs.
 */
package com.lannotix.homepage.v3

import com.lannotix.genericcountrylisting.CountriesListingRepository
import kotlinx.coroutines.flow.collectLatest

internal class BriraZoUidCollector(
    private val viewModel: HomePageViewModel,
    private val repositoryLazy: Lazy<CountriesListingRepository>,
) {
    suspend operator fun invoke() {
        // Returns without collecting when the bridge or its token flow is absent.
        val homePageBridge = HomeFragmentV3.homePageBridge ?: return
        val brirazoTokenFlow = homePageBridge.getBrirazoTokenFlow() ?: return
        val handler = BriraZoUidResourceHandler(viewModel, repositoryLazy)
        // collectLatest cancels a handler call that is still suspended when a newer resource
        // arrives.
        brirazoTokenFlow.collectLatest { resource -> handler(resource) }
    }
}
