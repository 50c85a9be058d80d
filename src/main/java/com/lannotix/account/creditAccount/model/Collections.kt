/*
 * Holds four nullable strings, each defaulting to null; pnr maps to the JSON key "PNR", the others
 * to their own names.
 */
package com.lannotix.account.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Collections(

    var createdDate: String? = null,
    @Json(name = "PNR") var pnr: String? = null,
    var expiryDate: String? = null,
    var amount: String? = null
)
