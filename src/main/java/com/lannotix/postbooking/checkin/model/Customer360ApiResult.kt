package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

/**
 * Sealed class to represent Customer360 API response states
 */
@Keep
sealed class Customer360ApiResult {
    data class Success(val data: List<Customer360Data>) : Customer360ApiResult()
    /**
     * Error carries a numeric status together with a non-null message.
     */
    data class Error(val status: Int, val message: String) : Customer360ApiResult()
}
