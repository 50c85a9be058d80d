package io.quateza.kmp.core.models

import kotlinx.serialization.Serializable

/**
 * JWT payload claims with multiplatform serialization
 */
@Serializable
data class JwtPayload(
    val iss: String? = null,
    val exp: Long? = null,
    val iat: Long? = null,
    val sub: String? = null
)
