/*
 * Maps a JSON response holding a status, a message and a nested credit Data object, through Moshi.
 */
package com.lannotix.ui.menu.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CreditBalanceResponseModel (
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "message")
    val message: String? = null
)
