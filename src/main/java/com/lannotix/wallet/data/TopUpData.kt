/*
 * Mutable holder of the minimum and maximum top-up amounts as strings, plus a TopUpMethod list.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class TopUpData(
        var maxTopUpAmount: String? = null,
        var minTopUpAmount: String? = null,
        var topUpMethods : List<TopUpMethod>? = null
 )
