/*
 * Generic response wrapper: state must always be given, while message is optional and defaults to
 * null.
 */
package com.brirazo.libs.models

import androidx.annotation.Keep

@Keep
data class ResponseData(
    val state: State,
    val message: String? = null,
)
