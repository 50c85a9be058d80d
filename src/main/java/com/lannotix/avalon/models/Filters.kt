/*
 * Serializable pair of active and past filter settings, both optional.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Filters @JvmOverloads constructor(
	var activeFilters:FilterSettings? = null,
	var pastFilters:FilterSettings? = null
)
