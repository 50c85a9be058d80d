/*
 * Holds the voucher list, mapped to JSON by VoucherModelJsonAdapter.
 */
package com.lannotix.chat.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VoucherModel(
    val vouchers: List<VoucherData>,
)
