/*
 * Maps a JSON object's "data" array to a list of TransactionData items through Moshi.
 */
package com.lannotix.ui.menu.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list stays null when "data" is absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreditAccountTransactionsModel(
    @Json(name = "data")
    val `data`: List<TransactionData>? = null
)
