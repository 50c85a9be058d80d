/*
 * Holds one state's name, code and id, each of which defaults to null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class CountryState(
    val Name: String? = null,
    val ProvinceStateCode: String? = null,
    val Id: String? = null
)
