/*
 * Five purposes, each with a purpose string that differs from its constant name; for example,
 * LOGIN_2FA holds "login2fa".
 */
package com.lannotix.sso.models

enum class Purpose(val purpose: String) {
    PHONE_VERIFICATION("phoneVerification"),
    PHONE_CHANGE("phoneChange"),
    LOGIN_2FA("login2fa"),
    USERNAME_CHANGE("usernameChange"),
    PASSWORD_CHANGE("passwordChange")
}
