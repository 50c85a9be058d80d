/*
 * Models a booking search as idle, loading, succeeded with a possibly null result, or failed.
 */
package com.lannotix.avalon.ui

sealed class BookingSearchState {
    object Idle : BookingSearchState()
    object Loading : BookingSearchState()
    data class Success(val result: String?) : BookingSearchState()

    data class Error(val exception: Throwable) : BookingSearchState()
}
