/*
 * Three possible outcomes of an accept call: success with data, a seat conflict carrying its
 * details, or an error body paired with an integer status. Because the class is sealed, a when
 * over it must cover all three cases.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
sealed class Customer360AcceptApiResult {
    data class Success(val data: Customer360Accept) : Customer360AcceptApiResult()

    data class Conflict(
        val conflictData: SeatConflictResponse
    ) : Customer360AcceptApiResult()

    data class Error(
        val error: Customer360AcceptErrorResponse,
        val status: Int
    ) : Customer360AcceptApiResult()
}
