/*
 * Groups add-on items under string keys, with a pnr and a fee that defaults to zero.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.postbooking.checkin.model.AddOnItem

data class OrderSummary(
    val pnr: String,
    val lineItems: Map<String, List<AddOnItem>>,
    val processingFee: Double = 0.0
)
