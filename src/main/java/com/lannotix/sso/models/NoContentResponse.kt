/*
 * Serializable reply model whose only field, statusCode, is optional and defaults to null.
 */
package com.lannotix.sso.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NoContentResponse(
    val statusCode: String? = null
)
