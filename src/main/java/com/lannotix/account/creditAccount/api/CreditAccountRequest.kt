/*
 * Moshi-serialized request body carrying an id and access token for credit history.
 */
package com.lannotix.account.creditAccount.api

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreditAccountRequest(
    val id: String,
    val accessToken: String,
)
