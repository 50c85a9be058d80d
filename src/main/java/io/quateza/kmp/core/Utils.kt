package io.quateza.kmp.core

import io.quateza.kmp.core.models.JwtPayload
import io.quateza.kmp.core.models.fromJson
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

object Utils {

    /**
     * Whether the JWT [token] expires within [leewaySeconds] from now. A token that can't be read,
     * or has no expiry, counts as expired.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun hasJwtExpired(token: String, leewaySeconds: Int): Boolean {
        val payload = token.split('.').getOrNull(1) ?: return true
        val exp = runCatching {
            val json = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(payload).decodeToString()
            JwtPayload.fromJson(json).exp
        }.getOrNull() ?: return true
        return exp - leewaySeconds <= System.currentTimeMillis() / 1000
    }
}
