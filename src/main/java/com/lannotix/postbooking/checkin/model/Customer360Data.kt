/*
 * Holds one offer entry as nullable fields. A field the source omits stays null, except isParent,
 * which defaults to false, and priceText, which defaults to "For".
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class Customer360Data(
    val type: String? = null,
    val marketingLine: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val highlight: String? = null,
    val image: String? = null,
    val imagePng: String? = null,
    val price: Double? = null,
    val recommendationRef: String? = null,
    val actionToken: String? = null,
    val currencyCode: String? = null,
    val passengerName: String? = null,
    val passengerKey: String? = null,
    val originalPrice: Double? = null,
    val availability: Int? = null,
    val groupId: String? = null,
    val isParent: Boolean? = false,
    val priceText : String? = "For"
)
