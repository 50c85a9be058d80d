/*
 * Wrapper pairing an optional list of SubscriptionData with an optional Header, both defaulting to
 * null.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Subscriptions(
    val data: List<SubscriptionData>? = null,
    val header: Header? = null
)
