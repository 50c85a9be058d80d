/*
 * Holds the full nationality list and a separate list of popular nationalities.
 */
package com.tallevel.litecore.models.domain

data class CountryData(
    val nationalities: List<Country>,
    val popularNationalities: List<Country>
)
