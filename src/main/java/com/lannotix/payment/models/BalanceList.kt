/*
 * Serializable wrapper holding Balance entries under one JSON field named list.
 */
package com.lannotix.payment.models

import kotlinx.serialization.Serializable

@Serializable
data class BalanceList(
    val list: List<Balance>
)
