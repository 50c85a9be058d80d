/*
 * Holds an order card's State, with its card data left null unless a caller supplies it.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep
import com.lannotix.phoenix.models.OrderCardData

@Keep
data class UpcomingOrderUiState(
    val state: State,
    val data: OrderCardData? = null
)
