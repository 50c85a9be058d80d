package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

/**
 * Container for orders `list` response
 */
@Serializable
data class OrderList(val list: List<Order>)
