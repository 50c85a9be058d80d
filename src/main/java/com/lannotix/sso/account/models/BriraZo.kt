/*
 * Holds a card and payment-method record that Moshi reads and writes. Most properties use @Json to
 * map to a key whose spelling differs from the property name. Every string is nullable with a null
 * default, and preferredCard defaults to false.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BriraZo(
    @Json(name = "AccountHolder")
    var accountHolder: String? = null,
    @Json(name = "BP_PaymentMethodId")
    var bpPaymentMethodId: String? = null,
    @Json(name = "CC_PaymentMethodId")
    var ccPaymentMethodId: String? = null,
    @Json(name = "CardType")
    var cardType: String? = null,
    @Json(name = "CreditCard")
    var creditCardNumber: String? = null,
    @Json(name = "ExpiryDate")
    var expiryDate: String? = null,
    @Json(name = "LastUpdateTMS")
    var lastUpdateTMS: String? = null,
    @Json(name = "PreferredCard")
    var preferredCard: Boolean = false,
    @Json(name = "URL_BP")
    var URL_BP: String? = null,
    @Json(name = "URL_CC")
    var URL_CC: String? = null,
    @Json(name = "VirtualNo")
    var virtualNo: String? = null,
    @Json(name = "cvv")
    var cvv: String? = null
) {
    /**
     * This is declared outside the primary constructor, so equals, hashCode, copy and toString
     * ignore it, and each new instance starts with id 1.
     */
    var id: Int = 1
}
