package com.lannotix.core.utils.jwt

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CustomJWTUtil {
    /*
         JOSE Header
            - [Algorithm] - The algorithm used to generate the signature.
         JWT Claims Set - aka payload
         JWT Signature
     */
    @Throws
    fun createJWT(algo: String, payload: String, apiSecret: String): String {

        /**
         * Step 1: create the jwt header, jwt payload base 64 encoded values.
         */
        val jwtHeaderBase64UrlEncoded = jwtHeader(algo)
        val jwtPayloadBase64UrlEncoded = jwtPayload(payload)

        val unsignedOrPendingSignTokenString =
            "$jwtHeaderBase64UrlEncoded.$jwtPayloadBase64UrlEncoded.$apiSecret"

        /**
         * Step 2: hash the combined string, including the api secret, with the
         * given algorithm
         */
        return try {
            val messageDigest = MessageDigest.getInstance(algo)
            messageDigest.update(unsignedOrPendingSignTokenString.toByteArray(StandardCharsets.UTF_8))
            val signature = messageDigest.digest()

            /**
             * Step 3: Create the signed token
             */
            val signatureBase64UrlEncoded = getJwtSignature(signature)
            "$jwtHeaderBase64UrlEncoded.$jwtPayloadBase64UrlEncoded.$signatureBase64UrlEncoded"

        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }


    // jwt signature
    private fun getJwtSignature(signature: ByteArray): String {
        val hex = Base64.encodeHex(signature)
        return Base64.encode(hex)

    }

    // jwt payload
    private fun jwtPayload(jwtPayload: String): String {
        return Base64.encode(jwtPayload)
    }

    // jwt header
    private fun jwtHeader(algorithm: String): String {
        return Base64.encode(algorithm)
    }
}
