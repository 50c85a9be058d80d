package com.tallevel.litecore.models

/**
 * Why a recovery code was refused; INVALID_CODE marks the input as a mismatch.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class RecoveryCodeError {
    INVALID_CODE, GENERIC_ERROR, NO_INTERNET_CONNECTION;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): RecoveryCodeError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
