/*
 * Decodes the second dot-separated segment of a token from URL-safe Base64 into a string.
 */
package com.lannotix.core.utils

import android.util.Base64
import java.io.UnsupportedEncodingException

object JwtUtils {
    fun getJsonBody(encodeJwt: String): String {
        return try {
            // Index 1 needs at least one dot in the input.
            val decodeBytes = Base64.decode(encodeJwt.split(".").toTypedArray()[1], Base64.URL_SAFE)
            String(decodeBytes)
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }
}
