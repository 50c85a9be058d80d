/*
 * Point values held as nullable strings plus a nullable Unformatted object, each defaulting to
 * null.
 */
package com.lannotix.sso.remote.rewards.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Points(
  public val current: String? = null,
  public val remaining: String? = null,
  public val target: String? = null,
  public val unformatted: Unformatted? = null
)
