/*
 * Serializable model whose single orderKey is null when absent from the input JSON.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class OrdersItem(
    val orderKey:String?= null
)
