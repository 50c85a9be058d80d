/*
 * Handles taps in a more-actions bottom sheet for one journey, routing the tapped action to the
 * fragment's segment handler and then closing the sheet.
 */
package com.lannotix.postbooking.checkin.fragments

import app.helpers.AppHelpers
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionBottomSheet
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2.CheckInAction
import com.lannotix.postbooking.checkin.model.Journey
import timber.log.Timber

class BottomActionSheetEvents(
    private val fragment: CheckInFragmentV2,
    private val journey: Journey,
    private val flightName: String,
    private val bookingRef: String
) : MoreActionBottomSheet.MoreActionBottomSheetEvents() {
    override fun onClickAction(item: ActionModel) {
        val index = item.id
        // Item ids are CheckInAction ordinals; any id outside 0 until the enum size, such as -1,
        // yields null and is only logged.
        val action =
            if (index >= 0 && index < CheckInAction.values().size) CheckInAction.values()[index] else null

        action?.let {
            fragment.handleFlightActionSegment(
                journey,
                it,
                item.name,
                flightName,
                bookingRef
            )
        } ?: Timber.w(AppHelpers.concatInt(item.id, "Unexpected id= "))

        // Closes after every tap, known or not; skipped if checkInBridge is null.
        CheckInFragmentV2.checkInBridge?.closeBackgroundBottomSheet(fragment)
    }
}
