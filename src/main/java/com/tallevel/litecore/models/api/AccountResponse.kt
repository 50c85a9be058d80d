/*
 * Decodes the JSON "rows" array into a non-null list of accounts.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    @SerialName("rows") val paynetAccounts: List<PaynetAccount>,
)
