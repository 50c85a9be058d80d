/*
 * Pairs an amount with its currency, both kept as plain strings.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class Money(
    val amount: String,
    val currency: String
)
