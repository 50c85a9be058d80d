package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Redemption response with an optional redemption code, status flags and widgets.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class GetRedemptionResponse(
    @Json(name = "redemption_code")
    val redemptionCode: AssignRedemptionResponse? = null,

    @Json(name = "can_get_new_code")
    val canGetNewCode: Boolean? = null,

    @Json(name = "fully_redeemed")
    val fullyRedeemed: Boolean? = null,

    @Json(name = "widgets")
    val widgets: List<WidgetRedeemItem>? = null,
)
