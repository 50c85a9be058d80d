/*
 * Suspending block that prepares and opens the add-ons dialog for a chosen journey. It builds a
 * header from the departure and arrival station names and a subheader from the date, times and
 * stop count, then pushes both to addOnsViewModel. When customer360 data is present, it prepares
 * add-ons with a BookingContext and shows AddOnsDialogFragment.
 */
package com.lannotix.postbooking.checkin.fragments

import com.lannotix.postbooking.checkin.BookingContext
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import com.lannotix.postbooking.checkin.model.CheckinJourney
import app.util.CommonHelpers
import app.phoenix.trace.ComposeHelpers

class HandleFlightActionBlock(
    private val bookingData: CheckinBookingData?,
    private val selectedJourney: CheckinJourney?,
    private val fragment: CheckInFragmentV2
) {
    suspend operator fun invoke() {
        val pnr = bookingData?.pnr
        var from = ""
        selectedJourney?.departureAirportCode?.let {
            // A code the view model cannot name leaves that side blank rather than failing.
            from = fragment.viewModel.getStationName(it) ?: ""
        }
        var to = ""
        selectedJourney?.arrivalAirportCode?.let {
            to = fragment.viewModel.getStationName(it) ?: ""
        }
        val firstLeg = selectedJourney?.segments?.firstOrNull()?.legs?.firstOrNull()
        // Both times come from the first leg of the first segment.
        val std = firstLeg?.std
        val sta = firstLeg?.sta
        val duration = selectedJourney?.stops
        val date = DateFormatter.getFormattedDate(std)
        val depTz = DateFormatter.getFormattedTime(std)
        val arrTz = DateFormatter.getFormattedTime(sta)

        // For example, 0 stops gives Non-stop, 1 gives 1 stop and 3 gives 3 stops.
        val flightDesc = when (duration) {
            0 -> "Non-stop"
            1 -> "1 stop"
            else -> "$duration stops"
        }

        val header = CommonHelpers.concat3(from, " → ", to)
        val subHeader = ComposeHelpers.appendStrings(
            CommonHelpers.concatFive(date, "  |  ", depTz, " - ", arrTz), "  |  ", flightDesc
        )

        fragment.addOnsViewModel.setHeaderData(header, subHeader)

        val customers = fragment.viewModel.customer360Data.value?.data
        // Without customer data the dialog is never shown, though the header has already been set.
        if (!customers.isNullOrEmpty()) {
            val departure = selectedJourney?.departureAirportCode ?: ""
            val arrival = selectedJourney?.arrivalAirportCode ?: ""
            val firstName = fragment.iPreferenceHelper.userFirstName
            val lastName = fragment.iPreferenceHelper.userLastName

            var bookingContext: BookingContext? = null
            // Without a PNR no context is built and prepareAddOns is skipped, but the dialog still
            // opens.
            if (pnr != null) {
                bookingContext = BookingContext(pnr, departure, arrival, firstName, lastName)
            }

            val popupList = fragment.mapCustomer360ToPopupData(customers)

            if (pnr != null && bookingContext != null) {
                fragment.addOnsViewModel.prepareAddOns(popupList, bookingContext)
            }

            AddOnsDialogFragment.newInstance()
                .show(fragment.parentFragmentManager, "AddOnsDialogFragment")
        }
    }
}
