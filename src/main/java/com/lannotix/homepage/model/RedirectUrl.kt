/*
 * Holds an optional link target and title, each defaulting to null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RedirectUrl(
    val href: String? = null,
    val title: String? = null
)
