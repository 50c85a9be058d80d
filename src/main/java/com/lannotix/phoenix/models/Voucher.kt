/*
 * Holds one voucher's text fields together with the Int and Float values used to style it,
 * including separate active and inactive sets. Every property has a default, null for all except
 * voucherRedeemed, which starts false, so an instance can be built with no arguments.
 */
package com.lannotix.phoenix.models

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class Voucher(
    val id: String? = null,
    val voucherCode: String? = null,
    val voucherCodeTextColor: Int? = null,
    val voucherPriceTextColor: Int? = null,
    val voucherPrice: String? = null,
    val voucherExpiryDate: String? = null,
    val voucherType: String? = null,
    val voucherCopyCode: String? = null,
    val voucherCurrencyCode: String? = null,
    val voucherCopyCodeBackgoundColor:  Int? = null,
    val voucherCopyCodeTextColor:  Int? = null,
    val voucherCopyCodeStrokeColor: Int? =  null,
    val voucherCopyCodeStrokeWidth: Int? = null,
    val voucherCopyCodeRadius: Float? = null,
    val voucherRedeemed: Boolean = false,
    val voucherState: String? = null,
    val voucherInactiveBackground: Int? = null,
    val voucherInactiveTextColor: Int? = null,
    val voucherActiveBackground: Int? = null,
    val voucherActiveTextColor: Int? = null,
    val voucherCopyCodePaddingHorizontal: Float? = null,
    val voucherCopyCodePaddingVertical: Float? = null
)
