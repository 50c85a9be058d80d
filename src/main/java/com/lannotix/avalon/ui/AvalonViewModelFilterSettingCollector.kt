/*
 * Collects emitted Filters into the view model's filter state and flags whether the past and
 * active filter sets differ from the client's current defaults. Each emission recomputes both
 * flags before a single state update.
 */
package com.lannotix.avalon.ui

import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.FilterState
import com.lannotix.avalon.models.Filters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class AvalonViewModelFilterSettingCollector(private val model: AvalonViewModel) : FlowCollector<Filters> {
    override suspend fun emit(value: Filters) {
        val defaultFilters = model.avalonClient.defaultFilters

        val isPastBookingFilterModified =
            AvalonHelper.areFilterSettingsModified(
                value.pastFilters,
                defaultFilters.pastFilters,
            )
        val isActiveBookingFilterModified =
            AvalonHelper.areFilterSettingsModified(
                value.activeFilters,
                defaultFilters.activeFilters,
            )

        // update applies the copy atomically and retries it if the state changes concurrently, so
        // the filters and both flags always change together.
        model
            .filterStateFlow
            .update {
                it.copy(
                    currentFilters = value,
                    isActiveFilterModified = isActiveBookingFilterModified,
                    isPastFilterModified = isPastBookingFilterModified,
                )
            }
    }
}
