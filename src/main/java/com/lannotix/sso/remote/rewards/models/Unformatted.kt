/*
 * Carries three optional integer counts, each null by default, for Moshi's generated adapter.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Unformatted(
    val current: Int? = null,
    val remaining: Int? = null,
    val target: Int? = null
)
