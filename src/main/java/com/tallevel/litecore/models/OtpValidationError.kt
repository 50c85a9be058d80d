package com.tallevel.litecore.models

/**
 * Why a one-time code was refused: the resend limit, an ended session, a wrong or expired code, no connection.
 * The screens pick their dialogs by ordinal, so the order of the constants is part of the contract.
 */
enum class OtpValidationError {
    RESEND_LIMIT_REACHED, SESSION_TIMEOUT, OTP_INVALID, GENERIC_ERROR, NO_INTERNET_CONNECTION, OTP_EXPIRED;

    companion object {
        /** The error named by an error code; GENERIC_ERROR for a missing or unknown code. */
        fun from(code: String?): OtpValidationError = entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: GENERIC_ERROR
    }
}
