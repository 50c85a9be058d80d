/*
 * Builds a flat list that the preview adapter shows row by row, mixing single, double and header
 * rows. The local cell helper pairs a resolved header string with a value. The list starts with
 * one passenger row, and each leg then adds five rows, so two legs give 1 + 2 × 5 = 11 rows and no
 * legs give just the passenger row.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.extensions

import android.content.Context
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.boarding_pass.models.BoardingPass
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewDoubleRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewHeaderRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewSimpleRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.preview.adapter.BoardingPassPreviewViewModel

/**
 * Rows of the boarding pass preview: the passenger, then per leg (in leg order) a header with its
 * route, flight, seat and booking reference rows.
 */
internal fun BoardingPass.toBoardingPassPreviewRowItems(context: Context): List<BoardingPassPreviewRowItem> {
    // Resolves the header from its string resource id so every cell carries display text.
    fun cell(header: Int, value: String) = BoardingPassPreviewViewModel(context.getString(header), value)

    val rows = mutableListOf<BoardingPassPreviewRowItem>(
        BoardingPassPreviewSimpleRowItem(cell(R.string.boarding_pass_preview_passenger_sdk_enrolment, passengerName), false)
    )
    // sortedBy is stable, so legs with equal legOrder keep their incoming order. Headers are
    // numbered from the sorted position, not from legOrder: legs with legOrder 3 and 5 get headers
    // formatted with 1 and 2.
    legs.sortedBy { it.legOrder }.forEachIndexed { index, leg ->
        rows += BoardingPassPreviewHeaderRowItem(context.getString(R.string.boarding_pass_preview_flight_sdk_enrolment, index + 1))
        rows += BoardingPassPreviewDoubleRowItem(
            cell(R.string.boarding_pass_preview_origin_sdk_enrolment, leg.originAirportCode) to
                cell(R.string.boarding_pass_preview_destination_sdk_enrolment, leg.destinationAirportCode)
        )
        // The carrier designator and flight number are joined with no separator, e.g. "MH" and
        // "0123" give "MH0123".
        rows += BoardingPassPreviewDoubleRowItem(
            cell(R.string.boarding_pass_preview_flight_number_sdk_enrolment, leg.operatingCarrierDesignator + leg.flightNumber) to
                cell(R.string.boarding_pass_preview_date_sdk_enrolment, leg.flightDate)
        )
        rows += BoardingPassPreviewDoubleRowItem(
            cell(R.string.boarding_pass_preview_seat_sdk_enrolment, leg.seatNumber) to
                cell(R.string.boarding_pass_preview_compartment_sdk_enrolment, leg.compartmentCode)
        )
        // This row's flag is true, while the passenger row's is false.
        rows += BoardingPassPreviewSimpleRowItem(cell(R.string.boarding_pass_preview_pnr_sdk_enrolment, leg.operatingCarrierPnrCode), true)
    }
    return rows
}
