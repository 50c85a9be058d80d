/*
 * Mutable card record with eight nullable string fields, each defaulting to null; @JsonClass asks
 * Moshi to generate its JSON adapter.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreditCardObject(
    var cardBrand: String? = null,
    var customerID: String? = null,
    var embossName: String? = null,
    var expiryDate: String? = null,
    var lastUpdateTMS: String? = null,
    var maskPan: String? = null,
    var pan: String? = null,
    var virtualNo: String? = null
) {

    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode,
     * toString and copy ignore it.
     */
    var id = 1
}
