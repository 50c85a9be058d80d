package com.tallevel.litecore.models

/**
 * Why the user's device info could not be sent.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class UserDeviceInfoError {
    GENERIC_ERROR, NO_INTERNET_CONNECTION, SESSION_TIMEOUT;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): UserDeviceInfoError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
