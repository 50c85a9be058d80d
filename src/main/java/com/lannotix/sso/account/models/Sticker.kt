/*
 * Holds a sticker's url, id and type, plus a mutable cached flag defaulting to false; Moshi
 * generates its adapter.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Sticker(
    val url: String?,
    val stickerId: String?,
    val type: String?,
    var cached: Boolean = false,
) {
    companion object {
        const val DATA = "sticker"
    }
}
