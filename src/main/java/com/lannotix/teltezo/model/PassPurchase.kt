package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Modelling Pass Purchase Request from Unlimited Deals API
 */
@Keep
@JsonClass(generateAdapter = true)
data class PassPurchase(
    @Json(name = "locale") val locale: String = "",
    @Json(name = "pass_id") val passId: String = "",
    @Json(name = "gift_receiver_email") val giftReceiverEmail: String = ""
)
