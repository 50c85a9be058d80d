/*
 * Describes one transaction decoded from JSON, with amounts kept as strings.
 */
package com.tallevel.litecore.models.api

import com.tallevel.litecore.models.TransactionStatus
import com.tallevel.litecore.models.TransactionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key operation fills transactionType; under default Json settings every key must be
 * present, even for nullable fields.
 */
@Serializable
data class TransactionModel(
    val txnRefNo: String,
    val transactionId: String,
    val amount: String,
    val currency: String,
    val txnAmount: String,
    val txnCurrency: String,
    @SerialName("operation")
    val transactionType: TransactionType,
    val proxyNumber: String?,
    val status: TransactionStatus,
    val timestamp: String,
    val customerId: Int?,
    val title: String?,
    val descriptions: List<DescriptionModel>?,
    val category: String?,
    val colorCode: String
)
