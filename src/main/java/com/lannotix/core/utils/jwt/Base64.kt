package com.lannotix.core.utils.jwt

/** The encodings that [CustomJWTUtil] builds a token from: URL-safe Base64 without padding, and hex. */
object Base64 {

    fun encode(value: String): String =
        java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(value.toByteArray(Charsets.UTF_8))

    fun encodeHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
