/*
 * Supplies one fare-listing fragment per entry in the search's day list, passing each the shared
 * search, selection and callback state. currentPage, set from outside, marks the selected index:
 * building that page flags it as currently selected and, if that day has departure flights, asks
 * the booking fragment to show its fare notice. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild every page, so changes to currentPage or the shared
 * models show up on the next refresh.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lannotix.callback.BookingCallBack;
import com.lannotix.fragment.BookingFragment;
import com.lannotix.fragment.FareListingFragment;
import com.lannotix.model.FlightDetailsModel;
import com.lannotix.model.FlightSearchModel;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.model.SelectedFlightModel;
import com.lannotix.util.LogHelper;

import java.util.List;

public class FarePagerAdapter extends FragmentStatePagerAdapter
{
	Context context;
	SearchInfoModel searchInfo;
	boolean isRoundTrip = false;
	boolean isSelectedFlightOnly = false;
	String searchKey = "";
	String flightCode = "";
	SelectedFlightModel selectedFlight;
	BookingCallBack callback;
	BookingFragment bookingFragment;

	/**
	 * Must be updated before the pager rebuilds pages; the default 0 marks the first day as
	 * selected.
	 */
	public int currentPage = 0;

	boolean showPrices = false;

	public FarePagerAdapter(final FragmentManager fm, final Context context, final SearchInfoModel searchInfo, final boolean isRoundTrip, final String searchKey,
			final String flightCode, final SelectedFlightModel selectedFlight, boolean isSelectedFlightOnly, final BookingCallBack callback, final boolean showPrices, final BookingFragment bookingFragment)
	{
		super(fm);

		this.context = context;
		this.searchInfo = searchInfo;
		this.flightCode = flightCode;
		this.selectedFlight = selectedFlight;
		this.searchKey = searchKey;
		this.isRoundTrip = isRoundTrip;
		this.callback = callback;
		this.isSelectedFlightOnly = isSelectedFlightOnly;
		this.bookingFragment = bookingFragment;

		this.showPrices = showPrices;
	}

	public FareListingFragment createFareListing(int index)
	{
		LogHelper.log(index + " Pager Selected " + currentPage);
		boolean isCurrentlySelected = false;

		if (index == currentPage)
		{
			isCurrentlySelected = true;

			// Each day entry is cast to FlightSearchModel, so a day list holding any other type
			// throws ClassCastException here.
			List<FlightDetailsModel> flights = ((FlightSearchModel) searchInfo.getDays().get(index)).getDepartureFlights();
			// A null or empty departure list skips the fare notice, but the page is still flagged
			// as selected.
			if (flights != null && flights.size() > 0)
			{
				bookingFragment.showFareNotice(searchInfo.getReturnDate(), searchInfo.isSingleFlag());
			}
		}

		// Compares the day's ISO search date with flightCode; the result only decides which log
		// line is written before the fragment is built.
		if (((FlightSearchModel) searchInfo.getDays().get(index)).getSearchDateIso().equals(flightCode))
		{
			LogHelper.log("Load Selected Flight Page");
			return FareListingFragment.newInstance(searchInfo, isRoundTrip, context, index, selectedFlight, isSelectedFlightOnly, isCurrentlySelected, callback, showPrices,
					bookingFragment);
		}
		else
		{
			LogHelper.log("Load position Flight Page");
			return FareListingFragment.newInstance(searchInfo, isRoundTrip, context, index, selectedFlight, isSelectedFlightOnly, isCurrentlySelected, callback, showPrices,
					bookingFragment);
		}
	}

	@Override
	public Fragment getItem(int index)
	{
		return createFareListing(index);
	}

	@Override
	public int getCount()
	{
		// Page count follows the day list, so the day list must not be null.
		return searchInfo.getDays().size();
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return "Page " + (position + 1);
	}

	@Override
	public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}
}
