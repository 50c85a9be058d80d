/*
 * On each collect, runs the source flow through a FiltersByCountryCollector, so each subscriber
 * gets every Filters value country-filtered, and nothing is cached between collections.
 */
package com.lannotix.avalon.client.repositories

import com.lannotix.avalon.models.Filters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FiltersByCountryFlow(private val source: Flow<Filters>, private val country: String?) :
    Flow<Filters> {
    override suspend fun collect(collector: FlowCollector<Filters>) {
        source.collect(FiltersByCountryCollector(collector, country))
    }
}
