/*
 * Mutable holder for a nullable list of Country entries.
 */
package com.lannotix.account.models

import androidx.annotation.Keep

@Keep
data class Countries(
    var countries: List<Country>? = null
) {
    override fun toString() = "Countries(countries=$countries)"
}
