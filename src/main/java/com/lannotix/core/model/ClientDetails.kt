/*
 * Holds an optional client id and client secret, read and written as JSON through Moshi.
 */
package com.lannotix.core.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ClientDetails (
    val clientId: String? = null,
    val clientSecret: String? = null
)
