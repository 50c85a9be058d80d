/*
 * Reacts to Resource updates from a booking search: kind 0 handles the flight search and any other
 * kind handles the hotel search. Both branches switch on the status ordinal. On failure they hide
 * the loading dialog, show the error card and log an analytics failure. On loading they show the
 * dialog, and in any other state they hide it and act on the String payload. Flight results open
 * the payload as a deep link at most once per Resource, while hotel results open a React Native
 * booking detail page using the payload as the order id.
 */
package app.mmb.observers

import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.Observer
import com.lannotix.core.mvvm.Resource
import com.lannotix.mobile.R
import com.lannotix.rn.RnHelper
import com.lannotix.ui.mmb.BookingSearchFragment
import com.lannotix.util.DeepLinkRouter

class BookingSearchResultObserver(
    val fragment: BookingSearchFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind){
            0 -> {
                val status = value as Resource<*>
                // ordinal 1 is the failed state, ordinal 3 the loading state
                when (status.status.ordinal) {
                    1 -> {
                        fragment.hideLoadingDialog()
                        fragment.binding?.errorMessage?.text = fragment.getString(R.string.booking_error_msg)
                        fragment.binding?.searchErrorCard?.visibility = View.VISIBLE
                        // The payload is cast to String? and passed on as is, so a failure without
                        // data is tracked with null.
                        fragment.analyticsWrapper.trackMMBSearchFlightFailure(value.data as String?)
                    }
                    3 -> {
                        fragment.showLoadingDialog()
                    }
                    else -> {
                        fragment.hideLoadingDialog()
                        // The !! throws if isHandled was never set, and the check stops a later
                        // delivery of the same Resource from routing the user twice.
                        if (!status.isHandled!!) {
                            val data = value.data as String?
                            if (data != null && data.isNotBlank()) {
                                // Payloads that are blank or not a valid URL are ignored here, yet
                                // the Resource is still marked handled below.
                                if (URLUtil.isValidUrl(data)) { // Here we check the we have an string that is a url and then route the user to it
                                    DeepLinkRouter().route(fragment.context, data)
                                }
                            }
                            // This is set even when nothing was routed, so that Resource never
                            // reaches this block again.
                            status.isHandled = true
                        }
                    }
                }
            }
            else -> {
                val status = value as Resource<*>
                // ordinal 1 is the failed state, ordinal 3 the loading state
                when (status.status.ordinal) {
                    1 -> {
                        fragment.hideLoadingDialog()
                        fragment.binding?.errorMessage?.text = fragment.getString(R.string.booking_error_msg)
                        fragment.binding?.searchErrorCard?.visibility = View.VISIBLE
                        fragment.analyticsWrapper.trackMMBSearchHotelFailure(value.data as String?)
                    }
                    3 -> {
                        fragment.showLoadingDialog()
                    }
                    else -> {
                        fragment.hideLoadingDialog()
                        // This branch checks no handled flag, so every non-failed, non-loading
                        // delivery with a non-blank payload logs a tap and opens the page again.
                        val data = value.data as String?
                        if (data != null && data.isNotBlank()) {
                            fragment.analyticsWrapper.trackMmbDetailsTap()

                            // If the fragment has no context, navigation is skipped, but the tap
                            // has already been tracked.
                            fragment.context?.let {
                                RnHelper.goToReactNativePage(it, "hotel_booking_detail",
                                    orderId = data)
                            }
                        }
                    }
                }
            }
        }
    }
}
