/*
 * Serializable pair of a credential type string and an integer alg; either field may be absent and
 * then decodes as null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class PubKeyCredParams(
    val type: String? = null,
    val alg: Int? = null
)
