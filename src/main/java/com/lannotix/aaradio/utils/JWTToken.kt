/*
 * Builds a signed token for the radio service. It decodes the Base64 key stored in a string
 * resource, wraps it as an HMAC key, and signs an HS256 JWT whose payload holds the resource's oid
 * and a one-day validity window.
 */
package com.lannotix.aaradio.utils

import android.content.Context
import android.os.Build
import com.lannotix.aaradio.R
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.util.Base64
import javax.crypto.SecretKey

object JWTToken {

    fun getJwtToken(context: Context): String {
        val base64Key = context.getString(R.string.SECRETKEY)

        // java.util.Base64 exists only from API 26, so older devices decode with the Android
        // Base64 class instead.
        val keyBytes: ByteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(base64Key)
        } else {
            android.util.Base64.decode(base64Key, android.util.Base64.DEFAULT)
        }

        // Keys.hmacShaKeyFor throws if the decoded key is shorter than 256 bits.
        val key: SecretKey = Keys.hmacShaKeyFor(keyBytes)

        val jwtToken = Jwts.builder()
            .setHeaderParam("alg", "HS256")
            .setHeaderParam("typ", "JWT")
            .claim("oid", context.getString(R.string.OID))
            .claim("iat", System.currentTimeMillis() / 1000)
            .claim("exp", System.currentTimeMillis() / 1000 + 86400)
            .signWith(key)
            .compact()

        return jwtToken
    }
}
