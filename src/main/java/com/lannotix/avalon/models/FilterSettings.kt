/*
 * Holds line-of-business and date filter lists with their selection flags, and derives new
 * settings from them. filteredCountryList narrows the lob filters of both active and past settings
 * to one country. fromFilters rebuilds selection flags from a chosen list, keeping only filters
 * already present in the current settings.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class FilterSettings @JvmOverloads constructor(
    var lobFilters: List<Filter>? = emptyList(),
    var dateFilters: List<Filter>? = emptyList()
) {

    fun getDateFiltersArray(): Array<Filter>? {
        return this.dateFilters?.toTypedArray()
    }

    fun getLobFiltersArray(): Array<Filter>? {
        return this.lobFilters?.toTypedArray()
    }

    /**
     * Only the first selected date filter is returned; null when none is selected or the list is
     * null.
     */
    val selectedDateFilters: Filter? get() {
        return this.dateFilters?.filter { it.isSelected }?.firstOrNull()
    }

    val selectedLobFilters: List<Filter> get() {
        return this.lobFilters?.filter { it.isSelected } ?: listOf()
    }

    companion object {
        fun filteredCountryList(filtersFlow: Filters, countryCode: String?): Filters {
            // Reassignments below target this new wrapper, so filtersFlow's own active and past
            // properties keep their values.
            val filteredCountry = Filters(filtersFlow.activeFilters, filtersFlow.pastFilters)

            // Filters without a country list apply to every country
            filteredCountry.activeFilters?.apply {
                // Only lobFilters is replaced by the copy; dateFilters carry over unfiltered.
                filteredCountry.activeFilters = this.copy(
                    lobFilters = this.lobFilters?.filter { lobFilter ->
                        lobFilter.countries?.contains(countryCode) ?: true
                    }
                )
            }
            filteredCountry.pastFilters?.apply {
                filteredCountry.pastFilters = this.copy(
                    lobFilters = this.lobFilters?.filter { lobFilter ->
                        lobFilter.countries?.contains(countryCode) ?: true
                    }
                )
            }

            return filteredCountry
        }

        /**
         * Lob filters match on lob and date filters on dateId. For example, current lobs A and B
         * with newFilters holding lob B give A unselected and B selected. A null currentFilters
         * yields two empty lists.
         */
        fun fromFilters(currentFilters: FilterSettings?, newFilters: List<Filter>): FilterSettings {
            // Sets drop copies that compare equal while keeping insertion order.
            val lobFilters = mutableSetOf<Filter>()
            val dateFilters = mutableSetOf<Filter>()


            // lob filters
            currentFilters?.lobFilters?.forEach { filter ->
                val selectedLobs = newFilters.map { it.lob }
                lobFilters.add(
                    filter.copy(isSelected = selectedLobs.contains(filter.lob))
                )
            }

            currentFilters?.dateFilters?.forEach { filter ->
                val selectedDates = newFilters.map { it.dateId }
                dateFilters.add(
                    filter.copy(isSelected = selectedDates.contains(filter.dateId))
                )
            }

            return FilterSettings(lobFilters.toList(), dateFilters.toList())
        }
    }
}
