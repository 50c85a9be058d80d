/*
 * Shows a duty-free item grid for one passenger's SSR container, along with a running total. The
 * view is inflated at once, and the grid is filled by populateGrid through a runnable posted 300
 * ms later on the handler. onDestroyView removes that runnable so it cannot touch a destroyed
 * view. The grid adapter is given this fragment, and addCount and setCount write the total shown
 * in txt_total.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.adapter.DutyFreeGridAdapter;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.androidquery.AQuery;

public class DutyFreeFragment extends Fragment {

	SSRContainer ssrContainer;
	BookingInfoModel bookingInfo;
	MemberInfoModel memberInfo;
	int passengerIndex;

	AQuery query;
	Handler handler;

	public static DutyFreeFragment newInstance(SSRContainer ssr, BookingInfoModel bookingInfo,
			int passengerPosition, MemberInfoModel member) {

		DutyFreeFragment fragment = new DutyFreeFragment();
		fragment.ssrContainer = ssr;
		fragment.bookingInfo = bookingInfo;
		fragment.passengerIndex = passengerPosition;
		fragment.memberInfo = member;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rl = inflater.inflate(R.layout.fragment_duty_free, null);

		// Created once and kept across view recreations; it posts to the thread that runs
		// onCreateView, the main thread.
		if (handler == null)
			handler = new Handler();

		query = new AQuery(rl);

		handler.postDelayed(refreshRunnable, 300);

		return rl;
	}

	@Override
	public void onDestroyView() {
		handler.removeCallbacks(refreshRunnable);
		super.onDestroyView();
	}

	Runnable refreshRunnable = new Runnable() {

		@Override
		public void run() {

			populateGrid();
		}
	};

	public void populateGrid() {
		// Relies on the fields set by newInstance; the grid adapter gets the grid view, SSR data,
		// booking and member.
		query.id(R.id.txt_ssr_name).getTextView().setText(ssrContainer.getSsrCode());
		query.id(R.id.txt_booking_ref).getTextView().setText(ssrContainer.getBookingRef());

		{
			DutyFreeGridAdapter adapter = new DutyFreeGridAdapter(getActivity(), this, query.id(R.id.grid_duty_free)
					.getGridView(), ssrContainer, bookingInfo, memberInfo);
			query.id(R.id.grid_duty_free).getGridView().setAdapter(adapter);
		}
	}

	/**
	 * Parses the shown total; when the text is empty or not a number the base is 0. Example: "3"
	 * with additional -1 shows "2".
	 */
	public void addCount(int additional) {

		int baseCount = 0;

		try {

			baseCount = Integer.parseInt(query.id(R.id.txt_total).getTextView().getText().toString());
		} catch (Exception e) {
		}

		int newCount = baseCount + additional;

		query.id(R.id.txt_total).getTextView().setText("" + newCount);

		// Redraws the grid so its cells reflect the new total.
		query.id(R.id.grid_duty_free).getGridView().invalidate();
	}

	/**
	 * Overwrites the total without reading the current text.
	 */
	public void setCount(int count) {

		query.id(R.id.txt_total).getTextView().setText("" + count);
	}
}
