/*
 * Lists error codes as enum constants and turns a code string into a constant through from, which
 * returns null instead of throwing when the string is null or unknown.
 */
package com.lannotix.sso.models

@Suppress("SpellCheckingInspection")
enum class SsoErrors {
    INVALID_CREDENTIALS,
    INVALID_REFRESH_TOKEN,
    USER_LOCKED,
    USER_DELETED,
    USER_TERMINATED,
    USER_NOT_ACTIVATED,
    USER_SCHEDULED_FOR_DELETION,
    UNAUTHORIZED,
    FACEBOOK_ACCOUNT_WITH_NO_EMAIL,
    METHOD_IS_NOT_ALLOWED,
    MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT,
    USER_HAS_CREDIT,
    INVALID_VALUE,
    INVALID_2FA_TOKEN,
    USER_NOT_REGISTERED,
    USER_NOT_VERIFIED,
    INVALID_USERNAME,
    INVALID_MOBILE_PHONE,
    OTP_VERIFICATION_FAIL,
    OTP_EXPIRED,
    OTP_MAX_ATTEMPT_REACHED,
    OTP_COOLDOWN_LIMIT_REACHED,
    USER_AUTHENTICATORS_NOT_FOUND,
    AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE,
    PASSKEY_LOGIN_ERROR,
    PHONE_NUMBER_HAS_MULTIPLE_ACCOUNTS,
    PHONE_NUMBER_REGION_NOT_ALLOWED_FOR_SMS,
    UNREGISTERED_MOBILE_NUMBER,
    UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED,
    UPDATE_USERNAME_LIMIT_EXCEEDED,
    // The session codes on which a refresh of the access token ends in a forced logout.
    RefreshTokenExpired,
    SessionNotActive,
    UnauthorizedRequest,
    ExpiredToken,
    RefreshTokenNotFound,
    RefreshTokenNotSet,
    /**
     * The semicolon ends the constant list so the companion object can follow it.
     */
    ;

    companion object {
        fun from(str: String?): SsoErrors? {
            return if (str == null) {
                null
            } else {
                // valueOf matches constant names exactly, including case, so "USER_LOCKED" maps
                // but "user_locked" gives null; runCatching turns the IllegalArgumentException
                // from an unknown name into that null.
                runCatching { valueOf(str) }.getOrNull()
            }
        }
    }
}
