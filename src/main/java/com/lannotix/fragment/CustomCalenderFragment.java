/*
 * Shows a scrollable list of months starting with the current one and lets the user pick a depart
 * date and, unless one-way, a return date, then passes them back through the supplied callback.
 * buildDateList fills calendarModels with one model per month and sets the selectable startDate to
 * endDate window. The adapter draws the months and sends cell taps to onCalendarClick, which calls
 * selectDate. Every selection change ends in updateDateViews, which passes the window and picks to
 * the adapter, relabels and shows or hides the search button, and refreshes the date texts. The
 * activated states of the two tab views, set by selectTab, decide the colors applied in
 * updateTabColors.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lannotix.adapter.CustomCalendarAdapterV2;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.CalenderCallBack;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.CalendarModel;
import com.lannotix.model.SearchInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalenderFragment extends Fragment implements CalenderCallBack{

	/**
	 * One model per month, filled by buildDateList and shared with the adapter, so it must be
	 * filled before the adapter is created.
	 */
	List<CalendarModel> calendarModels;
	
	CustomCalendarAdapterV2 adapter;
	
	/**
	 * Bounds of the selectable range computed in buildDateList: midnight today and a
	 * preference-driven number of days later.
	 */
	Date startDate;
	Date endDate;
	
	/**
	 * Current picks; null means not chosen yet, and returnDate stays null in one-way mode.
	 */
	Date departDate;
	Date returnDate;
	
	ListView listView;
	
	AQuery query;
	
	/**
	 * When true, every tap replaces departDate and clears returnDate.
	 */
	boolean oneWay=false;
	/**
	 * Only read for the calendar day count; it is loaded from the activity if still null when the
	 * view is created.
	 */
	SharedPreferences preferences;
	
	SearchInfoModel searchInfo;
	
	ActionCallBack callback;
	
	/**
	 * State is set on fields, not in arguments, as searchInfo and callback cannot go into a
	 * Bundle; the instance is retained, so the fields outlast rotation. oneWay is taken from
	 * searchInfo.isCheckedFlag(), so it follows the same flag the search button checks.
	 */
	public static CustomCalenderFragment newInstance(SharedPreferences prefs,SearchInfoModel searchInfo,Date departDate,Date returnDate,ActionCallBack callback){
		CustomCalenderFragment fragment = new CustomCalenderFragment();
		fragment.preferences = prefs;
		fragment.oneWay = searchInfo.isCheckedFlag();
		fragment.departDate = departDate;
		fragment.returnDate = returnDate;
		fragment.searchInfo = searchInfo;
		fragment.callback = callback;
		fragment.setRetainInstance(true);
		return fragment;
	}
	

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_custom_calendar, null);
		
		query = new AQuery(rootView);		
		
		listView = rootView.findViewById(R.id.listView1);
		
		
		
		// A new list on each view creation, so a retained instance does not append the months a
		// second time.
		calendarModels = new ArrayList<CalendarModel>();
		
		// Must run before buildDateList, which reads the day count from these preferences.
		if (preferences == null) {
			
			LogHelper.log("INIT SHARED PREFRENCE BRO!!!!");
			preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
			
			
		}
		
		buildDateList();
		
		
		Calendar calendar = Calendar.getInstance();     
		
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] sDays = dfs.getShortWeekdays();
		
		LogHelper.log("first day of weeks 1 = " + calendar.getFirstDayOfWeek());
		// getShortWeekdays is indexed from 1 (Sunday) to 7 (Saturday). When the locale week starts
		// on Sunday the headers map directly; any other first day is laid out as Monday first,
		// with sDays[1] in the last column.
		if (calendar.getFirstDayOfWeek() == 1) {
			
			query.id(R.id.calendar_header_sunday).text(sDays[1]);
			query.id(R.id.calendar_header_monday).text(sDays[2]);
			query.id(R.id.calendar_header_tuesday).text(sDays[3]);
			query.id(R.id.calendar_header_wednesday).text(sDays[4]);
			query.id(R.id.calendar_header_thursday).text(sDays[5]);
			query.id(R.id.calendar_header_friday).text(sDays[6]);
			query.id(R.id.calendar_header_saturday).text(sDays[7]);
			
		}else {
			
			query.id(R.id.calendar_header_sunday).text(sDays[2]);
			query.id(R.id.calendar_header_monday).text(sDays[3]);
			query.id(R.id.calendar_header_tuesday).text(sDays[4]);
			query.id(R.id.calendar_header_wednesday).text(sDays[5]);
			query.id(R.id.calendar_header_thursday).text(sDays[6]);
			query.id(R.id.calendar_header_friday).text(sDays[7]);
			query.id(R.id.calendar_header_saturday).text(sDays[1]);
		}
		
		
		// Passing this fragment as the CalenderCallBack is what routes cell taps back to
		// onCalendarClick.
		adapter = new CustomCalendarAdapterV2(getActivity(), R.layout.custom_calendar_month_item_layout, calendarModels,this);
		listView.setAdapter(adapter);
		
		LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customView = mInflater.inflate(R.layout.container_small, null, false);
		listView.addFooterView(customView);
		
		selectTab(true);
		
		query.id(R.id.select_depart_tab).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Choosing the depart tab restarts the selection, so both picks are cleared.
				returnDate = null;
				departDate = null;
				selectTab(true);
				updateDateViews();
			}
		});
		
		query.id(R.id.select_return_tab).getView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The return tab does nothing until a depart date exists; tapping it clears only
				// the return pick.
				if (departDate == null) return;
				
				returnDate = null;
				selectTab(false);
				updateDateViews();
			}
		});
		
		updateTabColors();
		
		updateDateViews();
		
		setupSearchButton();
		
		// Scrolls to the month of a preset depart date. Example: now in March (MONTH 2), depart in
		// January of next year (MONTH 0): diff1 = 12, diff2 = -2, mPos = 10. Position 0 is already
		// the current month, and negative or out-of-range positions are skipped.
		if (departDate != null) {
		Calendar currentDate = Calendar.getInstance();
		currentDate.setTime(new Date());
		
		Calendar departCalendar = Calendar.getInstance();
		departCalendar.setTime(departDate);
		
		int currentYeah1 = departCalendar.get(Calendar.YEAR);
		int currentMonth1 = departCalendar.get(Calendar.MONTH);
		
			int currentYeah2 = currentDate.get(Calendar.YEAR);
			int currentMonth2 = currentDate.get(Calendar.MONTH);
		
			int diff1 = 0;
			int diff2 = 0;
			
			diff1= (currentYeah1- currentYeah2) * 12 ;
		 diff2 = currentMonth1 - currentMonth2;
		 
		 // months between now and the depart date, used as list position
		 int mPos = diff1 + diff2;
		 
		 LogHelper.log("diff month = " + mPos) ;
		 
		 if (mPos > 0 && mPos < adapter.getCount()) {
			 
			 listView.setSelection(mPos);
		}
		}
		
		return rootView;
	}
	
	private void setupSearchButton () {
		
		// The button is visible only while a depart date exists (see updateDateViews). For a
		// loaded search without the checked flag, a missing return date stops the search with an
		// error alert; otherwise both formatted dates are written into searchInfo and handed to
		// the callback.
		query.id(R.id.lay_search_btn_small).getButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (searchInfo.isLoadedFlag() && !searchInfo.isCheckedFlag()) {
					
					if (returnDate == null)  {
						
						((MainActivity) getActivity()).showErrorAlert(getString(R.string.calendar_select_return_date));
				
						return;
					}
					
				}
				
				searchInfo.setDepartureFlightName(ConstantHelper.formatDate(departDate));
				searchInfo.setReturnFlightName(ConstantHelper.formatDate(returnDate));
				callback.onDatesSelected(searchInfo);
				
									
			}
		});
		
	}
	
	/**
	 * The chosen tab's view is deactivated and the other one activated; updateTabColors then reads
	 * these flags back from the views.
	 */
	private void selectTab (boolean isDepart) {
		
		if (isDepart) {
			
			query.id(R.id.select_depart_tab).getView().setActivated(false);
			query.id(R.id.select_return_tab).getView().setActivated(true);
			
		}else {
			
			query.id(R.id.select_depart_tab).getView().setActivated(true);
			query.id(R.id.select_return_tab).getView().setActivated(false);
			
		}
		
		updateTabColors();
	}
	
	/**
	 * Each tab's pair of texts is white when that tab's view is activated and dark otherwise, so
	 * the chosen tab shows dark text.
	 */
	private void updateTabColors () {
		
		boolean isReturnActive = query.id(R.id.select_depart_tab).getView().isActivated();
		
		if (isReturnActive) {
			
			query.id(R.id.calen_txt_gone_depart).getTextView().setTextColor(getResources().getColor(R.color.main_text_white));
			query.id(R.id.calen_txt_depart).getTextView().setTextColor(getResources().getColor(R.color.main_text_white));
			
		}else {
			
			query.id(R.id.calen_txt_gone_depart).getTextView().setTextColor(getResources().getColor(R.color.main_bg_darkest));
			query.id(R.id.calen_txt_depart).getTextView().setTextColor(getResources().getColor(R.color.main_bg_darkest));
			
		}
		
		boolean isDepartActive = query.id(R.id.select_return_tab).getView().isActivated();
		
		if (isDepartActive) {
			
			query.id(R.id.calen_txt_gone_return).getTextView().setTextColor(getResources().getColor(R.color.main_text_white));
			query.id(R.id.calen_txt_return).getTextView().setTextColor(getResources().getColor(R.color.main_text_white));
			
		}else {

			query.id(R.id.calen_txt_gone_return).getTextView().setTextColor(getResources().getColor(R.color.main_bg_darkest));
			query.id(R.id.calen_txt_return).getTextView().setTextColor(getResources().getColor(R.color.main_bg_darkest));			

			
		}
	}


	/**
	 * With a depart pick, the search button fades in if it was gone and reads the singular label
	 * until a return date exists, then the plural one. Without a depart pick it fades out if
	 * visible.
	 */
	private void updateDateViews () {
		
		if (departDate != null) {
		
			Button btn = query.id(R.id.lay_search_btn_small).getButton();
	
			btn.setBackgroundResource(R.color.btn_dark_rect_selector);
		
			if (btn.getVisibility() == View.GONE) {
				
				query.id(R.id.lay_search_btn_small).animate(R.anim.abc_fade_in).visible();
				
			}
			
			if (returnDate==null) {
				
				query.id(R.id.lay_search_btn_small).text(getResources().getString(R.string.main_search_flight).toUpperCase());
				
			}else {
				
				query.id(R.id.lay_search_btn_small).text(getResources().getString(R.string.main_search_flights).toUpperCase());
				
			}
		}else {
			if (query.id(R.id.lay_search_btn_small).getButton().getVisibility() == View.VISIBLE) {
				query.id(R.id.lay_search_btn_small).animate(R.anim.abc_fade_in).gone();
			}
		}
		
		LogHelper.log("Date Depart " + departDate);
		LogHelper.log("Date Return " + returnDate);
		
		// The adapter receives the window and both picks on every change, so it redraws from this
		// one state.
		adapter.setDates(startDate, endDate,departDate,returnDate);
		
		query.id(R.id.calen_txt_depart).text(ConstantHelper.formatDisplayDate(departDate));
		query.id(R.id.calen_txt_return).text(ConstantHelper.formatDisplayDate(returnDate));
		
	}
	
	/**
	 * startDate is truncated to midnight so whole days compare evenly.
	 */
	private void buildDateList () {
		startDate = new Date();
		
		//set to the start of day
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);
		
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		startDate = calendar.getTime();
		
		int days = preferences.getInt("SavedCalendarDay", 420);
		
		// Stored values of 100 or less fall back to the 420-day default.
		if (days <= 100) {
			
			days = 420;
		}
		
		// Example: 420 days puts endDate 421 days after midnight today.
		calendar.add(Calendar.DATE, days + 1);
		endDate = calendar.getTime();
		
		LogHelper.log("start date = " + startDate);
		LogHelper.log("end date = " + endDate);
		
		
		// The month list runs 31 days past endDate so the month containing endDate gets its own
		// row; with 420 days this yields about 15 month models.
		calendar.add(Calendar.DATE, 31);
		Date nextEnd = calendar.getTime();
		

		// Starts at the current time, not midnight, and steps one calendar month at a time; the
		// first model is the current month.
		Date tmpDate = new Date();
		while (tmpDate.before(nextEnd)) {
			
			CalendarModel model = new CalendarModel(tmpDate);
			calendarModels.add(model);
			
			
			calendar = Calendar.getInstance();
			calendar.setTime(tmpDate);
			calendar.add(Calendar.MONTH, 1);
			
			tmpDate = calendar.getTime();
		}
	}
	
	/**
	 * Only views tagged with a Date are handled; anything else is ignored.
	 */
	public void selectDate (View v) {
		
		Object tag = v.getTag();
		
		if (tag instanceof Date) {
			Date date = (Date) tag;
			LogHelper.log("pressed " + date);
			
			if (oneWay) {
				departDate = date;
				returnDate = null;
			}else {
			
				// Round trip: the first tap sets depart and switches to the return tab; the next
				// tap becomes the return if it is the same day or later, otherwise it replaces
				// depart. Example: depart on the 10th, tap the 5th: depart becomes the 5th, return
				// stays null. A tap when both are set starts over with a new depart.
				if (departDate == null) {
					departDate = date;
					
					selectTab(false);
				}else {
					if (returnDate == null) {

						if (departDate.before(date) || departDate.equals(date)) {
							returnDate = date;
						}else {
							departDate = date;
						}
						
						selectTab(false);
					}else {
						departDate = date;
						
						returnDate = null;
						
						selectTab(false);
					}
				}
			}
			
			updateDateViews();
		}
	}
	
	/**
	 * Entry point the adapter calls for each cell tap.
	 */
	@Override
	public void onCalendarClick(View v) {
		selectDate(v);
	}	
}
