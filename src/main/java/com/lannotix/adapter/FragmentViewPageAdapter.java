/*
 * Sorts boarding passes into upcoming and flown maps by comparing each leg's parsed time, plus a
 * four-hour grace period, with the current time. It then serves two kinds of page: index 0 shows
 * the upcoming passes and any other index shows the flown ones. Page titles and page count come
 * straight from the caller. The availability flags are written onto each pass object, and a pass
 * with one leg still upcoming and one past is put in both maps under the same key.
 */
package com.lannotix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannotix.fragment.BoardingPassFragmentUpcoming;
import com.lannotix.model.BoardingPassModel;
import com.lannotix.core.model.StationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class FragmentViewPageAdapter extends FragmentStatePagerAdapter
{
	CharSequence pageTitles[];
	int pageCount;

	// Build a Constructor and assign the passed Values to appropriate values in the class
	public FragmentViewPageAdapter(FragmentManager fm, CharSequence pageTitles[], int pageCount, Map<Long, BoardingPassModel> passes)
	{
		super(fm);
		this.pageTitles = pageTitles;
		this.pageCount = pageCount;

		// Captured once, so every pass is compared with the same instant.
		long time = System.currentTimeMillis();
		if (passes != null && passes.size() > 0)
		{
			Set<Entry<Long, BoardingPassModel>> passSet = passes.entrySet();
			for (Entry<Long, BoardingPassModel> entry : passSet)
			{
				BoardingPassModel pass = entry.getValue();
				// Flags are reset first so a leg that cannot be parsed ends up false, not with an
				// earlier value.
				pass.departureAvailable = false;
				pass.returnAvailable = false;

				Date departDate = null;
				Date returnDate = null;

				LogHelper.log("Current Time " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z").format(time));
				LogHelper.log("check depart date = " + pass.getDepartTime());
				LogHelper.log("check return date = " + pass.getReturnTime());
				// A leg is used only when its time is positive and its journey list is non-null;
				// if its station is not found, its date stays null and that leg counts as neither
				// upcoming nor flown.
				if (pass.getDepartTime() > 0 && pass.getDepartJourneys() != null)
				{
					StationModel station = pass.getStationInMap(pass.getDepartStationCode());
					if (station != null)
						departDate = ConstantHelper.parseDateWithOffset(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pass.getDepartTime()), station.getGmtOffSet());
					LogHelper.log("found depart date = " + departDate);
				}
				if (pass.getReturnTime() > 0 && pass.getReturnJourneys() != null)
				{
					StationModel station = pass.getStationInMap(pass.getReturnStationCode());
					if (station != null)
						returnDate = ConstantHelper.parseDateWithOffset(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pass.getReturnTime()), station.getGmtOffSet());
					LogHelper.log("found return date = " + returnDate);
				}
				// a flight still counts as upcoming until 4 hours after its time
				pass.departureAvailable = (departDate != null && ((departDate.getTime() + 14400000L) >= time));
				pass.returnAvailable = (returnDate != null && ((returnDate.getTime() + 14400000L) >= time));
				if ((departDate != null && pass.departureAvailable) || (returnDate != null && pass.returnAvailable))
				{
					LogHelper.log("Insert Upcoming");
					upcomingPasses.put(entry.getKey(), pass);
				}

				// A pass lands here when any parsed leg is past its grace period, even if it was
				// also added to upcomingPasses.
				if ((departDate != null && !pass.departureAvailable) || (returnDate != null && !pass.returnAvailable))
				{
					LogHelper.log("Insert Flown");
					flownPasses.put(entry.getKey(), pass);
				}

				LogHelper.log("Upcoming size: " + upcomingPasses.size());
				LogHelper.log("Flown size: " + flownPasses.size());
			}
		}
	}

	/**
	 * Declared after the constructor, but Java runs field initialisers before the constructor
	 * body, so both maps exist when the constructor fills them.
	 */
	Map<Long, BoardingPassModel> upcomingPasses = new HashMap<>();
	Map<Long, BoardingPassModel> flownPasses = new HashMap<>();

	@Override
	public Fragment getItem(int position)
	{
		// Only position 0 gets upcoming passes; every other position gets the flown map.
		if (position == 0)
		{
			return BoardingPassFragmentUpcoming.newInstance(true, upcomingPasses);
		}
		else
		{
			return BoardingPassFragmentUpcoming.newInstance(false, flownPasses);
		}

	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// pageTitles needs at least pageCount entries, or this throws
		// ArrayIndexOutOfBoundsException.
		return pageTitles[position];
	}

	@Override
	public int getCount()
	{
		return pageCount;
	}
}
