/*
 * Builds the token by hand: URL-safe Base64 without padding for the header and payload, then an
 * HMAC-SHA256 over both.
 */
package com.lannotix.core.utils.jwt

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Makes the HS256-signed JWT that the credit account API takes: issuer iss, issued now. */
object JwtTokenHelper {

    fun createJwtToken(iss: String, secretKey: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        // iat is in whole seconds since the epoch, as JWT requires.
        val payload = encoder.encodeToString(
            """{"iss":"$iss","iat":${System.currentTimeMillis() / 1000}}""".toByteArray()
        )
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA256"))
        // The signed input is exactly header.payload in their encoded form.
        val signature = encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        return "$header.$payload.$signature"
    }
}
