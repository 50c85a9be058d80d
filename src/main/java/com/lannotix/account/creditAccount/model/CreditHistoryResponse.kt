/*
 * Maps the JSON keys StatusCode, Message, Description and Data onto nullable properties; only data
 * defaults to a fresh Data() rather than null.
 */
package com.lannotix.account.creditAccount.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreditHistoryResponse(

    @Json(name = "StatusCode") var statusCode: Int? = null,
    @Json(name = "Message") var message: String? = null,
    @Json(name = "Description") var description: String? = null,
    @Json(name = "Data") var data: Data? = Data()
)
