/*
 * Carries the seven string fields of an accrual transaction, with points and date held as text.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class AccrualTransactionRequest(
    val memberId: String,
    val partnerCode: String,
    val transactionDate: String,
    val points: String,
    val description: String,
    val referenceNumber: String,
    val partnerMID: String,
)
