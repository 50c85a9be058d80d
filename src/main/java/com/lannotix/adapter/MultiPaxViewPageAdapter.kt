/*
 * Builds one pager page per flight segment of a boarding-pass model, each a passenger-list
 * fragment that is given that segment and the action callback. Pages are created eagerly in init,
 * so count, items and titles all read the same fixed list by position. Saved state keeps the
 * superclass bundle but drops the per-page fragment states.
 */
package com.lannotix.adapter

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lannotix.callback.ActionCallBack
import com.lannotix.fragment.MultiPaxListFragment
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel

/**
 * Adapter to show multiple passengers in Viewpager.
 */
class MultiPaxViewPageAdapter(
    fm: FragmentManager,
    newBoardingPassDetailsListModel: NewBoardingPassDetailsListModel?,
    actionCallback: ActionCallBack
) :
    FragmentStatePagerAdapter(fm) {
    private val fragments = ArrayList<MultiPaxListFragment>()

    /**
     * A null model, null boardingPassData, null journey list or empty journey list leaves no
     * pages. Otherwise pages are added journey by journey and segment by segment, in order.
     */
    init {
        if ((newBoardingPassDetailsListModel?.boardingPassData != null) && (newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList != null) &&
            newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList.isNotEmpty()
        ) {
            newBoardingPassDetailsListModel.boardingPassData!!.journeyBoardingPassModelList.forEach { it ->
                it.segmentBoardingPassModelList.forEach {
                    fragments.add(MultiPaxListFragment.newInstance(it, actionCallback))
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when {
            // The title is the fragment's departure and arrival stations joined by a space, or
            // null when the fragment holds no model.
            fragments[position].newBoardingPassDetailsListModel != null -> "${fragments[position].newBoardingPassDetailsListModel?.departureStation} ${fragments[position].newBoardingPassDetailsListModel?.arrivalStation}"
            else -> null
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun saveState(): Parcelable? {
        val bundle = super.saveState() as Bundle?
        bundle?.putParcelableArray("states", null)
        return bundle
    }
}
