/*
 * Holds optional spotlight pages and a selected order card, both defaulting to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

import com.lannotix.phoenix.models.OrderCardData

import kotlinx.collections.immutable.ImmutableList

@Keep
data class SpotlightUiState(
    val pages: ImmutableList<SpotlightPage>? = null,
    val selectedOrderCardData: OrderCardData? = null,
)
