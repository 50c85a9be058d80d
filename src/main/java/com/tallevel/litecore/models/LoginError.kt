package com.tallevel.litecore.models

/**
 * Why a lite login failed: a failed token request reloads the pre-login state, an invalid device login leads to account linking.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class LoginError {
    TOKEN_REQUEST_FAILED, INVALID_DEVICE_LOGIN, SESSION_TIMEOUT, GENERIC_ERROR, NO_INTERNET_CONNECTION, PASSCODE_EXPIRED;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): LoginError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
