/*
 * Pairs a load state with an immutable list of country rows, both nullable.
 */
package com.lannotix.account.models

import androidx.annotation.Keep
import com.lannotix.sso.account.models.State
import kotlinx.collections.immutable.ImmutableList

@Keep
data class CountryItemData(
    val state: State? = null,
    val countryItems: ImmutableList<CountryItem>? = null
)
