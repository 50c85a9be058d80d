/*
 * Decodes one page of transactions plus the total page count.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

@Serializable
data class TransactionListResponseModel(
    val totalPages: Int,
    val content: List<TransactionModel>
)
