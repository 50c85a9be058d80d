package com.tallevel.litecore.models

/**
 * Why a passcode reset failed; PASSCODE_USED when the new passcode was used before.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class ResetPasscodeError {
    SESSION_TIMEOUT, PASSCODE_USED, GENERIC_ERROR, NO_INTERNET_CONNECTION;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): ResetPasscodeError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
