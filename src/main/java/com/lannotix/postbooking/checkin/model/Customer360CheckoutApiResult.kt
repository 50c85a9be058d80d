package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

/**
 * Sealed class to represent Customer360 checkout API response states
 */
@Keep
sealed class Customer360CheckoutApiResult {
    data class Success(val data: Customer360Checkout) : Customer360CheckoutApiResult()
    /**
     * Here status is the second parameter, after the error body, which affects positional
     * destructuring.
     */
    data class Error(val error: Customer360CheckoutErrorResponse, val status: Int) : Customer360CheckoutApiResult()
}
