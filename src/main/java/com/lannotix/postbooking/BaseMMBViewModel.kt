/*
 * Loads the bookings for the current bookingType from bookingsRepository and reports the load
 * state through orderStatusLiveData. Each type picks its own request, such as MMB bookings, snap
 * bookings or both, and may resolve station names and return dates, keep only upcoming orders
 * through upcomingOrders, save the result and post success. The flight branch and the final
 * combined branch also build a list of upcoming flights through generateMMBData and
 * filterBookingsData and publish it to upcomingFlightLiveData, while food publishes its first
 * upcoming order. Every failure reaches one catch block, which sends disconnected-network cases to
 * a network error and everything else to a general error with analytics.
 */
package com.lannotix.postbooking

import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.postbooking.mmb.data.FlightData
import com.lannotix.postbooking.mmb.data.UpcomingBookings
import com.lannotix.postbooking.util.PostBookingHelper
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

open class BaseMMBViewModel {


    private suspend fun flightBookings(showLoading: Boolean, isPullTo: Boolean) {
        try {
            // This runs before any loading state is posted, so an offline call goes straight to
            // the catch and shows a network error rather than a loading state.
            if (NetWorkManager.isDisconnected()) {
                throw NetWorkDisconnectedException()
            }
            val lobType = getLobType()
            val showLoadingStatus = showLoading

            // Loading is shown here only when the caller asks for it, but the final else branch
            // posts loading on its own, twice.
            if (showLoadingStatus) {
                orderStatusLiveData.toLoading()
            }

            // bookingType is compared with literal strings, and any value not matched falls into
            // the final else branch, which merges flight and snap bookings.
            if (bookingType == "type_flight") {
                val orderDataResponse = bookingsRepository.getMMBBookings(
                    lobType,
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language)
                )
                if (orderDataResponse != null) {
                    getStationName(orderDataResponse.data)
                    getReturnDate(orderDataResponse.data)

                    // What gets saved is the filtered upcoming orders, but the upcoming flight
                    // list below is built from the full unfiltered response data.
                    val filterOrderData = upcomingOrders(orderDataResponse)
                    bookingsRepository.saveOrderData(lobType, filterOrderData.data)
                    orderStatusLiveData.toSuccess()

                    // Collect every upcoming flight from the generated booking sections
                    val upcomingList = generateMMBData(orderDataResponse.data).map {
                        (it.bookings as? UpcomingBookings)?.upcomingBookingsList ?: emptyList()
                    }.flatten()
                    // When no upcoming flights are found, upcomingFlightData and its LiveData keep
                    // whatever value they held before.
                    if (upcomingList.isNotEmpty()) {
                        val data = filterBookingsData(ArrayList(upcomingList))
                        upcomingFlightData = data
                        upcomingFlightLiveData.postValue(data)
                    }
                }
            } else if (bookingType == "type_snap") {
                val orderDataResponse = bookingsRepository.getSnapBookings(
                    "flights",
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language),
                    "snap"
                )
                // Every returned item is tagged with type "snap" before station names and return
                // dates are resolved and the list is saved.
                orderDataResponse?.data?.forEach { it.type = "snap" }
                if (orderDataResponse != null) {
                    getStationName(orderDataResponse.data)
                    getReturnDate(orderDataResponse.data)
                    // Snap bookings are saved as returned, without passing through upcomingOrders
                    // as the other branches do.
                    bookingsRepository.saveOrderData(lobType, orderDataResponse.data)
                    orderStatusLiveData.toSuccess()
                }
            } else if (bookingType == "type_hotel") {
                // Hotel always requests "hotel" instead of lobType and skips the station-name and
                // return-date steps.
                val orderDataResponse = bookingsRepository.getMMBBookings(
                    "hotel",
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language)
                )
                // copy keeps the other response fields and replaces data with a list sorted newest
                // orderDate first, and null data stays null.
                val sortedResponse = orderDataResponse?.copy(
                    data = orderDataResponse.data?.sortedByDescending { it.orderDate }
                )
                if (sortedResponse != null) {
                    val filterOrderData = upcomingOrders(sortedResponse)
                    bookingsRepository.saveOrderData(lobType, filterOrderData.data)
                    orderStatusLiveData.toSuccess()
                }
            } else if (bookingType == "type_food" || bookingType == "type_beauty"
                || bookingType == "type_shop" || bookingType == "type_ride"
                || bookingType == "type_express" || bookingType == "type_gift"
            ) {
                val orderDataResponse = bookingsRepository.getMMBBookings(
                    lobType,
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language)
                )
                val sortedResponse = orderDataResponse?.copy(
                    data = orderDataResponse.data?.sortedByDescending { it.orderDate }
                )
                if (sortedResponse != null) {
                    val filterOrderData = upcomingOrders(sortedResponse)
                    bookingsRepository.saveOrderData(lobType, filterOrderData.data)
                    orderStatusLiveData.toSuccess()
                }
                // Because the list is sorted newest first, firstOrNull returns the most recent
                // order that passes isUpcoming with the helper's status and hour settings, and it
                // posts null when nothing matches or the response was null.
                if (bookingType == "type_food") {
                    val upcomingOrderFoodHours = PostBookingHelper.upcomingOrderFoodHours
                    val upcomingOrderFoodStatus = PostBookingHelper.upcomingOrderFoodStatus
                    upcomingFoodOrderLiveData.postValue(
                        sortedResponse?.data?.firstOrNull {
                            it.isUpcoming(upcomingOrderFoodStatus, upcomingOrderFoodHours)
                        }
                    )
                }
            } else {
                // Flight entries are added first and snap entries after them, into one list.
                val loadBookingsData = ArrayList<FlightData>()
                orderStatusLiveData.toLoading()
                val orderDataResponse = bookingsRepository.getMMBBookings(
                    "flights",
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language)
                )
                if (orderDataResponse != null) {
                    val mmbData = generateMMBData(orderDataResponse.data)
                    // Only the first section of type "upcoming" is used, and the cast assumes that
                    // its bookings are UpcomingBookings.
                    if (mmbData.filter { it.type == "upcoming" }.isNotEmpty()) {
                        val upcomingBookings = mmbData.first { it.type == "upcoming" }.bookings as UpcomingBookings
                        upcomingBookings.upcomingBookingsList?.let { loadBookingsData.addAll(it) }
                    }
                }

                // Loading is posted again before the second request, and this branch never posts a
                // success state.
                orderStatusLiveData.toLoading()
                val snapResponse = bookingsRepository.getSnapBookings(
                    "flights",
                    PostBookingHelper.getLocaleLowerCase(preferenceHelper.language),
                    "snap"
                )
                if (snapResponse != null) {
                    val mmbData = generateMMBData(snapResponse.data)
                    if (mmbData.filter { it.type == "upcoming" }.isNotEmpty()) {
                        val upcomingBookings = mmbData.first { it.type == "upcoming" }.bookings as UpcomingBookings
                        upcomingBookings.upcomingBookingsList?.let { loadBookingsData.addAll(it) }
                    }
                }

                // The combined list is built every time but published only when this flag is set.
                if (isUpcomingFlightWidget) {
                    val data = filterBookingsData(loadBookingsData)
                    upcomingFlightData = data
                    upcomingFlightLiveData.postValue(data)
                }
            }

        } catch (e: Throwable) {
            // A CompositeException counts as a network error if any inner exception is
            // NetWorkDisconnectedException, and the early return skips the error logging and
            // analytics below.
            if (e is CompositeException) {
                if (e.exceptions.any { it is NetWorkDisconnectedException }) {
                    orderStatusLiveData.toNetworkError()
                    return
                }
            }
            if (e is NetWorkDisconnectedException) {
                orderStatusLiveData.toNetworkError()
            } else {
                // Banner failures are tracked only for pull-to-refresh calls of the flight or food
                // type, while the general booking error below is tracked for every type.
                if (isPullTo) {
                    if (bookingType == "type_flight") {
                        MyOrdersAnalyticsManager.trackHomeFlightBannerFailure(e.message)
                    } else if (bookingType == "type_food") {
                        MyOrdersAnalyticsManager.trackHomeFoodBannerFailure(e.message)
                    }
                }

                Timber.d("Booking Error: " + e)
                // A null message is passed on as an empty string.
                orderStatusLiveData.toError(message = e.message ?: "")
                MyOrdersAnalyticsManager.trackAvalonBookingError(
                    e.message,
                    bookingType
                )
            }
        }

    }

}
