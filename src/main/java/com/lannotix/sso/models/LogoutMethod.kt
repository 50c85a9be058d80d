/*
 * Enumerates the kinds of logout, including forced and token-expiry cases.
 */
package com.lannotix.sso.models

enum class LogoutMethod {
    LOGOUT,
    FORCE_LOGOUT,
    EXPIRED_REFRESH_TOKEN,
    WEB
}
