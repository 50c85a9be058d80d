package com.tallevel.litecore.models

/**
 * Why the pre-login state of a mobile number could not be read.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class PreLoginStateError {
    SESSION_TIMEOUT, GENERIC_ERROR, NO_INTERNET_CONNECTION;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): PreLoginStateError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
