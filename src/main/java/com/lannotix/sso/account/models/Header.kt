/*
 * Carries one optional title, null by default, which HeaderJsonAdapter maps to JSON.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Header(
    val title: String? = null
)
