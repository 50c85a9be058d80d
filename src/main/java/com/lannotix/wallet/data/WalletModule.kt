/*
 * One first-fold module: optional action data plus string position, type, uid and widget ID.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalletModule(
    val data: DataActions? = null,
    val position: String? = null,
    val type: String? = null,
    val uid: String? = null,
    val widgetID: String? = null
)
