package com.tallevel.litecore.models

/**
 * Why an account could not be created: an invalid device login leads to account linking, a high-risk user is sent to the app store.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class CreateUserError {
    INVALID_DEVICE_LOGIN, INVALID_ACCOUNT, HIGH_RISK_USER, USER_EXISTS, SESSION_TIMEOUT, SERVER_ERROR, NO_INTERNET_CONNECTION;

    companion object {
        /** The error named by an error code; SERVER_ERROR for a missing or unknown code. */
        fun from(code: String?): CreateUserError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: SERVER_ERROR
    }
}
