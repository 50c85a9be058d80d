/*
 * Moshi model with an optional BriraZo and card-save string, both null by default.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BriraZoData(
    var briraZo: BriraZo? = null,
    var cardSave: String? = null
)
