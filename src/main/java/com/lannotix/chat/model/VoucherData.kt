/*
 * Holds voucher fields parsed by a Moshi-generated adapter. Each field is nullable and defaults to
 * null, so any key may be missing.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VoucherData(
    val availableAmount: Float? = null,
    val currencyCode: String? = null,
    val expiration: String? = null,
    val reference: String? = null,
    val status: Int? = null,
    val type: String? = null,
    val voucherIssuanceKey: String? = null
)
