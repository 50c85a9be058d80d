/*
 * Holds one optional integer id and asks Moshi to generate its JSON adapter.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BoardingPass(
    val id: Int? = null
)
