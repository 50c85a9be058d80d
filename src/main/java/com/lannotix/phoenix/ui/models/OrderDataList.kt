/*
 * Wraps a nullable list of OrderData whose value defaults to null.
 */
package com.lannotix.phoenix.ui.models

data class OrderDataList(
    val data: List<OrderData>? = null
)
