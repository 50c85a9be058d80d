package com.lannotix.core.utils.jwt

/** The credit account JWT in the instance form that the menu's interceptors call: see JwtTokenHelper. */
class JwtToken private constructor() {

    fun createJwtToken(iss: String, secretKey: String): String = JwtTokenHelper.createJwtToken(iss, secretKey)

    companion object {
        @JvmStatic
        val instance = JwtToken()
    }
}
