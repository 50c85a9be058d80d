package com.tallevel.litecore.models

/** The outcome the wallet API gives for each credential of a recovery code answer. */
enum class SecurityQuestionError {
    SUCCEEDED, FAILED, FAILED_LOCKOUT;

    companion object {
        /** The outcome of that name, in any case; null for a missing or unknown name. */
        fun mapStringToEnum(value: String?): SecurityQuestionError? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
