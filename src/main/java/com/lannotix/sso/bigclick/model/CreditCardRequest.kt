/*
 * Card request model serialized by Moshi; every property defaults to null, and userId is marked
 * transient, so the JSON adapter neither reads nor writes it.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditCardRequest (
    var actionIndicator: String? = null,
    var cardBrand: String? = null,
    var embossName: String? = null,
    var expiryDate: String? = null,
    var lastUpdateTMS: String? = null,
    var pan: String? = null,
    var virtualNo: String? = null,
    @Transient
    var userId: String? = null
)
