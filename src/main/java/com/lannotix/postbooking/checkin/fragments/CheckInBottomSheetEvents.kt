/*
 * Handles taps in the booking's more-actions bottom sheet, passing the tapped CheckInAction with
 * its name and record reference to the fragment, then asking the sheet to dismiss.
 */
package com.lannotix.postbooking.checkin.fragments

import app.helpers.AppHelpers
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2.CheckInAction
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import timber.log.Timber

class CheckInBottomSheetEvents(
    private val fragment: CheckInFragmentV2,
    private val bookingData: CheckinBookingData
) : MoreActionBottomSheet.MoreActionBottomSheetEvents() {

    override fun onClickAction(item: ActionModel) {
        val index = item.id
        // Ids outside the CheckInAction ordinal range give null and are only logged.
        val action =
            if (index >= 0 && index < CheckInAction.values().size) CheckInAction.values()[index] else null

        action?.let {
            fragment.handleFlightAction(bookingData, it, item.name, item.recReff)
        } ?: Timber.w(AppHelpers.concatInt(item.id, "Unexpected id= "))

        fragment.checkInBottomSheetViewModel.triggerDismiss()
    }

    override fun onDismissed() {
        super.onDismissed()
        // Clears the fragment's visibility flag once the sheet is gone.
        fragment.theBottomSheetVisible = false
    }
}
