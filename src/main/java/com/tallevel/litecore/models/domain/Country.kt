/*
 * Pairs a country id with its display name, as listed in CountryData.
 */
package com.tallevel.litecore.models.domain

data class Country(
    val id: String,
    val name: String
)
