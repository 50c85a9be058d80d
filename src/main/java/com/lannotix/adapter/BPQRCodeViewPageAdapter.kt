/*
 * Turns a boarding-pass model into one pager page per flight segment, using tab fragments when
 * multiGuest is set and QR detail fragments otherwise. The flag is fixed at construction and picks
 * which list every paging method reads, so the other list stays empty. All pages are built eagerly
 * in init, before the pager asks for any of them.
 */
package com.lannotix.adapter

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lannotix.callback.ActionCallBack
import com.lannotix.fragment.BPQRCodeDetailsFragment
import com.lannotix.fragment.NewBoardingPassDetailsFragmentTab
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel

/**
 * Adapter to show QR in ViewPager.
 *
 * @param multiGuest to check whether the model is for single or multiple guest
 * @param actionCallBack action callback passed to the multiple guest tabs
 * @param newBoardingPassDetailsListModel is a model which contains the journeys and their segments
 * @param passengerId is the unique identifier for a guest
 */
class BPQRCodeViewPageAdapter(
    fm: FragmentManager,
    newBoardingPassDetailsListModel: NewBoardingPassDetailsListModel?,
    passengerId: String?,
    private var multiGuest: Boolean,
    actionCallBack: ActionCallBack
) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Only one of these two lists is ever filled, chosen by multiGuest, and each entry is one
     * segment's page.
     */
    private val tabs = ArrayList<NewBoardingPassDetailsFragmentTab>()
    private val singleGuestQrFragments = ArrayList<BPQRCodeDetailsFragment>()

    /**
     * Walks journeys in order, then each journey's segments, so journeys with two and one segments
     * give pages 0, 1 and 2. A null model, null boardingPassData, null journey list or empty
     * journey list leaves the count at 0.
     */
    init {
        if ((newBoardingPassDetailsListModel?.boardingPassData) != null && newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList != null &&
            !newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList.isEmpty()
        ) {
            newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList.forEach { it ->
                it.segmentBoardingPassModelList.forEach { segmentPass ->
                    when {
                        multiGuest -> tabs.add(NewBoardingPassDetailsFragmentTab.newInstance(segmentPass, actionCallBack, passengerId))
                        else -> singleGuestQrFragments.add(
                            BPQRCodeDetailsFragment.newInstance(
                                segmentPass,
                                passengerId
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return when {
            multiGuest -> tabs[position]
            else -> singleGuestQrFragments[position]
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when {
            multiGuest -> tabs[position].routeText
            else -> {
                // A single-guest title is the departure and arrival stations joined by a space, or
                // "-" when the fragment has no journeyDetails.
                val segmentDetailExpanded = (singleGuestQrFragments[position].journeyDetails)
                when (segmentDetailExpanded) {
                    null -> "-"
                    else -> "${(segmentDetailExpanded.departureStation)} ${(segmentDetailExpanded.arrivalStation)}"
                }
            }
        }
    }

    override fun getCount(): Int {
        return when {
            multiGuest -> tabs.size
            else -> singleGuestQrFragments.size
        }
    }

    /**
     * Replaces the array the superclass saved under "states" with null, so a restore brings back
     * the rest of the pager's state but no per-page fragment states. A null bundle passes through
     * unchanged.
     */
    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null)
        return bundle
    }
}
