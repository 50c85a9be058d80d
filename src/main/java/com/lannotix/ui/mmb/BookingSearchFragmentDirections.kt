/*
 * Builds the navigation action, with no arguments, from the booking search fragment to the search
 * state fragment; the private constructor leaves the companion function as the only entry point.
 */
package com.lannotix.ui.mmb

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

abstract class BookingSearchFragmentDirections private constructor() {
    companion object {
        fun actionBookingSearchFragmentToSearchStateFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_bookingSearchFragment_to_SearchStateFragment)
    }
}
