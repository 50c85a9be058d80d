/*
 * Builds a pager with one NewBoardingPassDetailsFragmentTab per flight segment of a booking, in
 * journey order and then segment order. The constructor creates every tab at once and marks each
 * segment to blink unless its journey is flown. getItem returns the stored fragments, and
 * getPageTitle uses each tab's route text.
 */
package com.lannotix.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lannotix.callback.ActionCallBack;
import com.lannotix.fragment.NewBoardingPassDetailsFragmentTab;
import com.lannotix.model.newboardingpass.JourneyBoardingPassDetailsModel;
import com.lannotix.model.newboardingpass.JourneyBoardingPassModel;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentBoardingDetailsViewPageAdapter extends FragmentStatePagerAdapter {
	/**
	 * Filled only in the constructor; its order sets the page order and its size is getCount.
	 */
	private List<NewBoardingPassDetailsFragmentTab> tabs = new ArrayList<>();
	private NewBoardingPassDetailsListModel passDetails;

	public NewFragmentBoardingDetailsViewPageAdapter(FragmentManager fm, NewBoardingPassDetailsListModel passDetails, ActionCallBack action) {
		super(fm);
		this.passDetails = passDetails;

		// A null booking, missing pass data or an empty journey list leaves tabs empty, so the
		// pager has no pages.
		if (passDetails != null && passDetails.getBoardingPassData() != null && passDetails.getBoardingPassData().getJourneyBoardingPassModelList() != null && !passDetails.getBoardingPassData().getJourneyBoardingPassModelList().isEmpty()) {
			for (JourneyBoardingPassModel boardingPassModel : passDetails.getBoardingPassData().getJourneyBoardingPassModelList()) {
				for (JourneyBoardingPassDetailsModel segmentBoardingPassModel : boardingPassModel.getSegmentBoardingPassModelList()) {
					// Blink follows the journey's flown flag, so every segment in one journey gets
					// the same value.
					if (!boardingPassModel.isFlown()) {
						segmentBoardingPassModel.setBlink(true);
					}else{
						segmentBoardingPassModel.setBlink(false);
					}
					// Each tab receives the same ActionCallBack, and the third argument is always
					// null here.
					tabs.add(NewBoardingPassDetailsFragmentTab.newInstance(segmentBoardingPassModel, action, null));
				}
			}
		}
	}

	@Override
	public final Fragment getItem(int position) {
		// Returns the prebuilt instance rather than a new fragment, so a position always maps to
		// the same fragment object.
		return tabs.get(position);
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		if (tabs == null) {
			return "";
		}
		return  tabs.get(position).getRouteText();
	}

	@Override
	public final int getCount() {
		if (tabs == null) {
			return 0;
		}
		return tabs.size();
	}

	@Override
	public final Parcelable saveState() {
		Bundle bundle = (Bundle) super.saveState();
		if (bundle != null) {
			bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
		}
		return bundle;
	}
}
