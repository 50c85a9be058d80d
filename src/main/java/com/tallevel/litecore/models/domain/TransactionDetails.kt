/*
 * Holds one name and value pair from a transaction's descriptions.
 */
package com.tallevel.litecore.models.domain

data class TransactionDetails(
    val name: String,
    val value: String
)
