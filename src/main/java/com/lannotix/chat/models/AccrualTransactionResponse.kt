/*
 * Holds the fields of an accrual transaction result as a serializable data class, with dates kept
 * as plain strings and the amount as an integer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so decoding fills any absent key with 0 or an
 * empty string, while an explicit null in the input stays null.
 */
@Serializable
data class AccrualTransactionResponse(
    val code: Int? = 0,
    val message: String? = "",
    val transactionId: String? = "",
    val memberId: String? = "",
    val partnerCode: String? = "",
    val type: String? = "",
    val processingDate: String? = "",
    val transactionDate: String? = "",
    val referenceNumber: String? = "",
    val description: String? = "",
    val voidId: String? = "",
    val amount: Int? = 0
)
