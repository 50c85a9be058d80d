/*
 * Turns a tap on a flight segment row into navigation: it finds the tapped item's booking among
 * the given Pnr list, records the selection in the fragment's view model, then opens either the
 * passenger list or the boarding pass screen.
 */
package com.lannotix.postbooking.boardingPass.segments

import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.safeNavigate
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter
import com.lannotix.postbooking.boardingPass.db.Pnr

/**
 * Listener used in [BoardingPassSegmentsFragment],
 * handles clicks on the flight segment items.
 */
class BoardingPassSegmentListenerImpl(
    private val pnrs: List<Pnr>?,
    private val fragment: BoardingPassSegmentsFragment
) : BoardingPassSegmentsAdapter.BoardingPassSegmentListener {
    override fun onItemClicked(item: BoardingPassSegmentsAdapter.FlightData) {
        // Matching is by the pnr string; a null list or no match leaves pnr null, which always
        // leads to the else branch.
        val pnr = pnrs?.find { item.pnr == it.pnr }
        fragment.viewModel.selectPnr(pnr, item)
        if (CoreManager.getBoolean("android_contactless_enabled", true) &&
            pnr != null && pnr.isMultiPax()
        ) {
            fragment.findNavController().safeNavigate(
                BoardingPassSegmentTabFragmentDirections.actionBoardingPassFromSegmentToPassengers()
            )
        } else {
            // Position falls back to 0 before any segment has been selected; missing values become
            // empty strings below.
            val mainPassenger = pnr?.getSelectedMainPassenger(
                fragment.viewModel.currentSelectedSegmentPositionLiveData.value ?: 0
            )
            fragment.findNavController().safeNavigate(
                BoardingPassSegmentTabFragmentDirections.actionBoardingPassFromSegmentToBoardingPassV2(
                    mainPassenger?.unique ?: "",
                    pnr?.selectedSegmentKey ?: "",
                    pnr?.pnr,
                    mainPassenger?.lastName
                )
            )
        }
    }
}
