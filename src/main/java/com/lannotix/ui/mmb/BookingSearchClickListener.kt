/*
 * Checks the manage-booking search form when the search button is tapped and, if it passes, builds
 * a flight or hotel search request and hands it to the fragment's view model. Every field is read
 * through the fragment's binding. Each empty or malformed input gets an error message and a red
 * border, and the shared error card is shown. The selected radio button decides whether the email
 * is checked and which request type is built. An analytics event is tracked just before each
 * request is sent.
 */
package com.lannotix.ui.mmb

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.lannotix.mobile.R
import com.lannotix.postbooking.mmb.data.bookingFlightSearch.model.MmbFlightSearchAPIRequest
import com.lannotix.postbooking.mmb.data.bookingHotelSearch.model.MmbHotelSearchAPIRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookingSearchClickListener(val fragment: BookingSearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // One flag collects every failed check, and no check returns early, so all bad fields are
        // marked in a single tap.
        var bookingNumberIsValid = true
        val binding = fragment.binding
        if (TextUtils.isEmpty(binding?.bookingNumberInput?.text.toString())) {
            binding?.bookingNumberInput?.error = fragment.getString(R.string.booking_num_error)
            binding?.bookingNumberLayout?.setBackgroundResource(
                R.drawable.red_border_button
            )
            binding?.errorMessage?.text = fragment.getString(R.string.error_mmb)
            bookingNumberIsValid = false
        }
        if (TextUtils.isEmpty(binding?.famNameInput?.text.toString())) {
            binding?.famNameInput?.error = fragment.getString(R.string.fam_name_error)
            binding?.famNameLayout?.setBackgroundResource(
                R.drawable.red_border_button
            )
            binding?.errorMessage?.text = fragment.getString(R.string.error_mmb)
            bookingNumberIsValid = false
        }

        // The email is required and format-checked only for hotel searches; a flight search
        // ignores the email field.
        if (binding?.radioGroup?.checkedRadioButtonId == R.id.radio_hotel) {
            if (TextUtils.isEmpty(binding.emailInput?.text.toString())) {
                binding.emailInput?.error = fragment.getString(R.string.email_empty)
                binding.errorMessage?.text = fragment.getString(R.string.error_mmb)
                binding.emailLayout?.setBackgroundResource(
                    R.drawable.red_border_button
                )
                bookingNumberIsValid = false
            } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(binding.emailInput?.text.toString())
                    .matches()
            ) {
                // The pattern runs only on non-empty text, so an empty field gets the empty-email
                // error and never the invalid-format one.
                binding.emailInput?.error = fragment.getString(R.string.invalid_email)
                binding.emailLayout?.setBackgroundResource(
                    R.drawable.red_border_button
                )
                bookingNumberIsValid = false
            }
        }

        // Any failed check shows the error card and sends nothing; passing every check hides the
        // card before searching.
        if (!bookingNumberIsValid) {
            binding?.searchErrorCard?.visibility = View.VISIBLE
        } else {
            binding?.searchErrorCard?.visibility = View.GONE
            val radioButtonSelected = binding?.radioGroup?.checkedRadioButtonId
            // If neither the flight id nor the hotel id is checked, no branch matches and no
            // search is sent, even though the form passed.
            when (radioButtonSelected) {
                R.id.radio_flight -> {
                    val bookingNumber = binding?.bookingNumberInput?.text.toString()
                    val bookingNumberLastName = binding?.famNameInput?.text.toString()
                    val languageOrDefault = fragment.preferenceHelper.languageOrDefault
                    // Arguments are positional: language, fragment version, the literal 0, family
                    // name, then booking number, so their meaning depends on the constructor's
                    // parameter order.
                    val mmbFlightSearchAPIRequest = MmbFlightSearchAPIRequest(
                        languageOrDefault,
                        fragment.version,
                        0,
                        bookingNumberLastName,
                        bookingNumber,
                    )
                    // launch returns at once, so the view-model request below does not wait for
                    // this IO coroutine.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        ReflectionUtils.runBookingSearchFlight()
                    }
                    fragment.analyticsWrapper.trackEvent(
                        "Flights tab", "anonymousBooking",
                        "tap", "Search bookings", null
                    )
                    //REQUEST FLIGHT BOOKINGS
                    fragment.bookingSearchViewModel.requestFlightSearch(
                        mmbFlightSearchAPIRequest
                    )
                }
                R.id.radio_hotel -> {
                    val bookingNumber = binding?.bookingNumberInput?.text.toString()
                    val bookingNumberLastName = binding?.famNameInput?.text.toString()
                    val emailId = binding?.emailInput?.text.toString()
                    // Unlike the flight request, this one puts the email first and has no language
                    // or version.
                    val mmbHotelSearchAPIRequest =
                        MmbHotelSearchAPIRequest(emailId, bookingNumberLastName, bookingNumber)
                    fragment.analyticsWrapper.trackEvent(
                        "Hotel tab",
                        "anonymousBooking", "tap",
                        "Search bookings", null
                    )
                    //HOTEL BOOKING SEARCH REQUEST
                    fragment.bookingSearchViewModel.requestHotelSearch(
                        mmbHotelSearchAPIRequest
                    )
                }
            }
        }
    }
}
