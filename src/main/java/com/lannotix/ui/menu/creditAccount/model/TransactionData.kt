/*
 * Holds one transaction record; each of its four string fields is optional, defaults to null and
 * maps to the JSON key named in its annotation.
 */
package com.lannotix.ui.menu.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TransactionData(

    @Json(name = "createdDate")
    val createdDate: String? = null,

    @Json(name = "PNR")
    val pnr: String? = null,

    @Json(name = "expiryDate")
    val expiryDate: String? = null,

    @Json(name = "amount")
    val amount: String? = null
)
