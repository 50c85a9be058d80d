/*
 * Moshi-serializable shortcut entry with six optional string fields (deeplink, colors, icon, id
 * and title), each defaulting to null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Shortcut(
    val actionDeeplink: String? = null,
    val bgColor: String? = null,
    val iconURL: String? = null,
    val id: String? = null,
    val title: String? = null,
    val titleColor: String? = null
)
