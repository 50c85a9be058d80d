package com.lannotix.sso.account.models

/**
 * What went wrong in a [State.Error]: the kind of failure, a message (text or message key), the
 * string resource to show, and the service's details (such as its error code).
 */
data class ErrorDetails(
    val type: ErrorType = ErrorType.GENERIC_ERROR,
    val message: String? = null,
    val messageId: Int? = null,
    val details: Any? = null,
) {
    enum class ErrorType {
        NO_INTERNET,
        GENERIC_ERROR,
        SERVER_ERROR,
    }
}
