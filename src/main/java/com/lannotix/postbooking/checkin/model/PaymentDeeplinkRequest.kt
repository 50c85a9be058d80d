/*
 * Immutable JSON model of ten fields, read and written through PaymentDeeplinkRequestJsonAdapter;
 * roleCode and userSession are the only non-nullable fields, and they default to WWWM and an empty
 * string.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PaymentDeeplinkRequest(
    val recordLocator: String? = null,
    val locale: String? = null,
    val ssoDetails: SSODetails? = null,
    val roleCode: String = "WWWM",
    val baseCurrency: String? = null,
    val transactionCurrency: String? = null,
    val userSession: String = "",
    val callbackToken: String? = null,
    val customerDetails: CustomerDetails? = null,
    val contactDetails: ContactDetails? = null
)
