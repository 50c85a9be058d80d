/*
 * Collects the view model's location flow, passing each event to LocationUpdatesCollector.
 */
package com.lannotix.mobile

internal suspend fun MainActivity2.observeLocationUpdates() {
    locationViewModel.locationDataFlow.collect(LocationUpdatesCollector(this))
}
