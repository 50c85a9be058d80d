/*
 * Holds a server error body's optional code and its message.
 */
package com.lannotix.sso

data class ErrorResponse(
    val code: String?,
    val message: String
)
