/*
 * Builds, in the constructor, one boarding-pass detail tab per journey, departure journeys first
 * and then return journeys, and serves those prebuilt fragments as pager pages. Each tab receives
 * the matching journey map, the pass date formatted with the boarding-pass date format, the pass
 * itself and its journey. Page titles come from each tab's journey title.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.BoardingPassDetailsFragmentTab;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.model.JourneyDetailsModel;
import com.lannotix.util.ConstantHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FragmentBoardingDetailsViewPageAdapter extends FragmentStatePagerAdapter
{

	List<BoardingPassDetailsFragmentTab> tabs = new ArrayList<>();
	Context context;
	Resources resources;
	BoardingPassModel boardingPass;

	public FragmentBoardingDetailsViewPageAdapter(Context context, FragmentManager fm, BoardingPassModel boardingPass, Fragment fragment)
	{
		super(fm);
		this.context = context;
		this.boardingPass = boardingPass;
		this.resources = fragment.getResources();

		// Both journey lists must be non-null, since their sizes are read without a check.
		if (boardingPass.getDepartJourneys().size() > 0)
		{
			// One tab is added per value in the mapped journeys, so tab order within each
			// direction follows that map's iteration order.
			Map<String, JourneyDetailsModel> journies = ConstantHelper.mapJourneys(boardingPass.getDepartJourneys());

			Iterator<JourneyDetailsModel> iterator = journies.values().iterator();
			while (iterator.hasNext())
			{
				JourneyDetailsModel journey = iterator.next();
				tabs.add(BoardingPassDetailsFragmentTab.newInstance(boardingPass.getDepartJourneyMap(), boardingPass.formatDate(ConstantHelper.getDateFormat(this.context,
						ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DATE)), boardingPass, journey));
			}
		}

		if (boardingPass.getReturnJourneys().size() > 0)
		{
			Map<String, JourneyDetailsModel> journies = ConstantHelper.mapJourneys(boardingPass.getReturnJourneys());

			Iterator<JourneyDetailsModel> iterator = journies.values().iterator();
			while (iterator.hasNext())
			{
				JourneyDetailsModel journey = iterator.next();
				tabs.add(BoardingPassDetailsFragmentTab.newInstance(boardingPass.getReturnJourneyMap(), boardingPass.formatDate(ConstantHelper.getDateFormat(this.context,
						ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DATE)), boardingPass, journey));
			}
		}
	}

	@Override
	public Fragment getItem(int position)
	{
		// Returns the instance built in the constructor rather than a new fragment.
		return tabs.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		if (tabs == null)
			return "";
		BoardingPassDetailsFragmentTab tab = tabs.get(position);
		return tab.getJourneyTitle();
	}

	public void setBoardingPass(BoardingPassModel boardingPass)
	{
		// Only the stored model changes here; tabs keeps the fragments built from the earlier
		// pass.
		this.boardingPass = null;
		this.boardingPass = boardingPass;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		if (tabs == null)
			return 0;
		return this.tabs.size();
	}
}
