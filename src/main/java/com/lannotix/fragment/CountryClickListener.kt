/*
 * Handles a country tap on the availability page by tracking the selected code and enabling the
 * page's button.
 */
package com.lannotix.fragment

import com.lannotix.phoenix.pages.CountryAvailabilityPageView
import com.lannotix.phoenix.widgets.CountriesViewListener

internal class CountryClickListener(private val fragment: CountrySelectionFragment, private val pageView: CountryAvailabilityPageView) :
    CountriesViewListener {
    override fun onItemClicked() {
        // When the page has no data, a null code is tracked.
        fragment.analyticsWrapper.trackRideCountrySelected(pageView.data?.code)
        pageView.binding.button.isEnabled = true
    }
}
