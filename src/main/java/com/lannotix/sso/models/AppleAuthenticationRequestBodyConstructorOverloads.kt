/*
 * Adds overloads named `object` to the request body's companion, one for each argument count from
 * two to five. Each forwards its arguments unchanged to the constructor, so the trailing fields it
 * omits take their constructor defaults. The name needs backticks because object is a Kotlin
 * keyword, and internal keeps these overloads inside the module.
 */
package com.lannotix.sso.models

internal fun AppleAuthenticationRequestBody.Companion.`object`(
    appleId: String, authCode: String
): AppleAuthenticationRequestBody {
    return AppleAuthenticationRequestBody(appleId, authCode)
}

internal fun AppleAuthenticationRequestBody.Companion.`object`(
    appleId: String, authCode: String, email: String?
): AppleAuthenticationRequestBody {
    return AppleAuthenticationRequestBody(appleId, authCode, email)
}

internal fun AppleAuthenticationRequestBody.Companion.`object`(
    appleId: String, authCode: String, email: String?, firstName: String?
): AppleAuthenticationRequestBody {
    return AppleAuthenticationRequestBody(appleId, authCode, email, firstName)
}

internal fun AppleAuthenticationRequestBody.Companion.`object`(
    appleId: String, authCode: String, email: String?, firstName: String?, lastName: String?
): AppleAuthenticationRequestBody {
    return AppleAuthenticationRequestBody(appleId, authCode, email, firstName, lastName)
}
