/*
 * Forwards each Filters value to the wrapped collector after passing it through
 * FilterSettings.filteredCountryList with the country fixed at construction, which may be null.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.Filters
import kotlinx.coroutines.flow.FlowCollector

class FiltersByCountryCollector(
    private val collector: FlowCollector<Filters>,
    private val country: String?
) : FlowCollector<Filters> {
    override suspend fun emit(value: Filters) {
        collector.emit(FilterSettings.filteredCountryList(value, country))
    }
}
