/*
 * Moshi model of one action widget button; every field defaults to null, and cardType stays
 * mutable so its parent item can set it.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActionWidgetV3DataItemButton(
    val buttonTitle: String? = null,
    val buttonID: String? = null,
    val iconURL: String? = null,
    val deeplink: String? = null,
    val buttonTitleColor: String? = null,
    var cardType: String? = null

)
