/*
 * Request parameters holding the email address to check, serialisable with Moshi.
 */
package com.lannotix.sso.emailCheckAPI.data.parameters

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EmailCheckParameters(
    val userEmail : String,
)
