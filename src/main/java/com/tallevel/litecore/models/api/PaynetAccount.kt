/*
 * Wraps one account number, read from and written to JSON as paynet_id.
 */
package com.tallevel.litecore.models.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaynetAccount(

    @SerialName("paynet_id")
    val accountNumber: String
)
