/*
 * Login response model where every field is optional; the tokens, user id and password are var, so
 * they can be reassigned after parsing.
 */
package com.lannotix.remote.sso.login.model

data class LoginResponse(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var userId: String? = null,
    val loyaltyId: String? = null,
    val updateForm: Boolean = false,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val dialingCode: String? = null,
    val mobilePhone: String? = null,
    val state: String? = null,
    var password: String? = null
) {
    /**
     * Builds a response from the tokens and user id alone: the other text fields become empty
     * strings rather than null, updateForm is false, and password stays null.
     */
    constructor(
        accessToken: String?,
        refreshToken: String?,
        userId: String?
    ): this(
        accessToken,
        refreshToken,
        userId,
        "",
        false,
        "",
        "",
        "",
        "",
        "",
        ""
    )
}
