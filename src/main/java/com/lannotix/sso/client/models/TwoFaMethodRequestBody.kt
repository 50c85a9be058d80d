/*
 * Serializable request body with an optional method string that defaults to null, plus an empty
 * companion that hosts the converters.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.Serializable

@Serializable
data class TwoFaMethodRequestBody(
    val method: String? = null,
) {
    companion object
}
