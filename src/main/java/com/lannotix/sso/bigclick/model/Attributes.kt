/*
 * Carries four optional string fields mapped to JSON by their exact names; each defaults to null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Attributes(
    val MD: String? = null,
    val paRes: String? = null,
    val PaReq: String? = null,
    val TermUrl: String? = null
)
