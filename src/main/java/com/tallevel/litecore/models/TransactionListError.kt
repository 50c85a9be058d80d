package com.tallevel.litecore.models

/**
 * Why the transaction list could not be read; an ended session sends the user back to account linking.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class TransactionListError {
    GENERIC_ERROR, NO_INTERNET_CONNECTION, SESSION_TIMEOUT;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): TransactionListError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
