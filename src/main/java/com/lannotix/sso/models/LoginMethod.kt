/*
 * Enumerates the ways a user can sign in.
 */
package com.lannotix.sso.models

enum class LoginMethod {
    GOOGLE,
    FACEBOOK,
    APPLE,
    USER_NAME,
    SOCIAL,
    WEB,
    PASSKEY,
    MOBILE,
    EMAIL,
    SSO,
    MAGIC_LINK,
    EMAIL_PASSCODE,
}
