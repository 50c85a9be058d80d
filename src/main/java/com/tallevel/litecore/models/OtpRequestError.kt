package com.tallevel.litecore.models

/**
 * Why a one-time code could not be requested; NetworkError when there is no connection.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class OtpRequestError {
    GenericError, NetworkError;

    companion object {
        /** The error named by an error code; GenericError for a missing or unknown code. */
        fun from(code: String?): OtpRequestError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GenericError
    }
}
