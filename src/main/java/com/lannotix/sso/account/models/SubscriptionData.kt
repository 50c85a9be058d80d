/*
 * Holds eight nullable string properties, all defaulting to null, and asks Moshi to build its JSON
 * adapter, so any subset of keys can be read.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SubscriptionData(
    val actionArrowUrl: String? = null,
    val actionDeeplink: String? = null,
    val bgImgURL: String? = null,
    val description: String? = null,
    val descriptionColor: String? = null,
    val id: String? = null,
    val title: String? = null,
    val titleColor: String? = null,
)
