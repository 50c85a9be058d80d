/*
 * Shows a scrollable month-by-month calendar for picking a departure date and, unless the oneWay
 * extra is set, a return date. onCreate reads the starting dates and ids from the intent, builds
 * the month list in initDateRange, labels the weekday headers and wires up the depart and return
 * holders. Each cell tap goes through calendarCellClicked, which updates the two dates.
 * updateDateButtons then pushes those dates into CustomCalendarAdapter and the header labels.
 * donePressed returns whichever dates are set, together with the unchanged departId and returnId,
 * as the activity result.
 */
package com.lannotix.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.lannotix.adapter.CustomCalendarAdapter;
import com.lannotix.model.CalendarModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomCalendarActivity extends CustomActivity{

	/*=============================================
	 =             Private Variables             =
	 =============================================*/
	SharedPreferences prefs;

    /** Layout manager holders */
    List<CalendarModel> calendarDays;
    /**
     * Gets the selectable range and the chosen dates through setDates on every update.
     */
    CustomCalendarAdapter adapter;

    /** Views */
	ListView calendarList;

    /** Generic Managers */
    AQuery query;

    /**
     * When true, each tap replaces the departure date and no return date is kept.
     */
    boolean oneWay = false;
	/**
	 * Both ids are only carried from the intent back into the result.
	 */
	int returnId;
	int departId;
	/**
	 * Selectable range, from midnight today to the end worked out in initDateRange.
	 */
	Date startDate, endDate;
	Date returnDate;
	Date departDate;
	/*=====  End of Variables  ======*/

	/*=============================================
	 =         Override Methods (Lifecycle)        =
	 =============================================*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_calendar);

		//========  Initial Nav Values  ========//
        prefs = getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);
		Bundle dates = getIntent().getExtras();
        
        //========  Managers  ========//
		query = new AQuery(this);

        //========  View, activity and lifecycle  ========//
		calendarList = findViewById(R.id.calendar_listview);

        //========  Private Variables  ========//
        calendarDays = new ArrayList<CalendarModel>();

        if (dates != null) {
			departDate = (Date) dates.getSerializable("departDate");
			returnDate = (Date) dates.getSerializable("returnDate");
			departId = dates.getInt("departId",0);
			returnId = dates.getInt("returnId",0);
			oneWay = dates.getBoolean("oneWay",false);
			LogHelper.debug("one way only = "+oneWay);
		}

        setupViews();
        initHeader();
        setTitle(getString(R.string.btn_selectdate));
		// Must run before the adapter is created, because it fills calendarDays and sets the range
		// that updateDateButtons passes on.
		initDateRange();
		Calendar cal = Calendar.getInstance();
		DateFormatSymbols symbols = new DateFormatSymbols();
		// Short weekday names are indexed 1 for Sunday through 7 for Saturday; index 0 is not
		// used.
		String[] dayWeek = symbols.getShortWeekdays();

		LogHelper.debug("first day of weeks 1 = "+cal.getFirstDayOfWeek());

		// A Sunday-first locale gets Sunday to Saturday. Any other first day gets Monday to
		// Saturday, with Sunday in the last column.
		if(cal.getFirstDayOfWeek()==1){
			query.id(R.id.calendar_day).text(dayWeek[1]);
			query.id(R.id.calendar_day_2).text(dayWeek[2]);
			query.id(R.id.calendar_day_3).text(dayWeek[3]);
			query.id(R.id.calendar_day_4).text(dayWeek[4]);
			query.id(R.id.calendar_day_5).text(dayWeek[5]);
			query.id(R.id.calendar_day_6).text(dayWeek[6]);
			query.id(R.id.calendar_day_7).text(dayWeek[7]);
		}else{
			query.id(R.id.calendar_day).text(dayWeek[2]);
			query.id(R.id.calendar_day_2).text(dayWeek[3]);
			query.id(R.id.calendar_day_3).text(dayWeek[4]);
			query.id(R.id.calendar_day_4).text(dayWeek[5]);
			query.id(R.id.calendar_day_5).text(dayWeek[6]);
			query.id(R.id.calendar_day_6).text(dayWeek[7]);
			query.id(R.id.calendar_day_7).text(dayWeek[1]);
		}

		adapter = new CustomCalendarAdapter(this,
				R.layout.inflate_calendar_textview, calendarDays);
		calendarList.setAdapter(adapter);
		

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footerView = inflater.inflate(R.layout.inflate_footer_calendar, null, false);
		calendarList.addFooterView(footerView);
		
		// Passing true deactivates the depart holder and activates the return holder.
		// updateTextColors then gives the activated holder the primary dark colour.
		setDepartSelected(true);
		query.id(R.id.depart_holder).getView().setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				// Tapping the depart holder starts the selection over by clearing both dates.
				returnDate = null;
				departDate = null;
				setDepartSelected(true);
				updateTextColors();
				updateDateButtons();
			}
		});
		
		query.id(R.id.return_holder).getView().setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v){
				// A return date can only be picked again once a departure exists, and only the
				// return date is cleared.
				if(departDate==null){
					showErrorAlert(getString(R.string.errormsg_departdate));
				}else{
					returnDate = null;
					setDepartSelected(false);
					updateTextColors();
					updateDateButtons();
				}
			}
		});

		updateTextColors();
		updateDateButtons();
	}

	public void donePressed(View v) {
		Bundle bundle = new Bundle();
		
		// Only dates that are set go into the result, so with no return date the key is absent.
		if(departDate!=null) bundle.putSerializable("DEPARTURE_DATE", departDate);
		if(returnDate!=null) bundle.putSerializable("RETURN_DATE", returnDate);

		bundle.putInt("departId", departId);
		bundle.putInt("returnId", returnId);
		
		
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
	/*=============================================
	 =           Private Methods (General)         =
	 =============================================*/
	private void setDepartSelected(boolean depart){
		// The activated state drives the colours in updateTextColors. True activates only the
		// return holder and false only the depart holder.
		if(depart){
			query.id(R.id.depart_holder).getView().setActivated(false);
			query.id(R.id.return_holder).getView().setActivated(true);
		}else{
			query.id(R.id.depart_holder).getView().setActivated(true);
			query.id(R.id.return_holder).getView().setActivated(false);
		}
	}
	
	private void updateTextColors(){
		if(query.id(R.id.depart_holder).getView().isActivated()){
            query.id(R.id.depart_text).getTextView().setTextColor(getResources().getColor(R.color.ColorPrimaryDark));
            query.id(R.id.depart_title).getTextView().setTextColor(getResources().getColor(R.color.ColorPrimaryDark));
        } else {
            query.id(R.id.depart_text).getTextView().setTextColor(getResources().getColor(R.color.grey));
            query.id(R.id.depart_title).getTextView().setTextColor(getResources().getColor(R.color.grey));
        }
		if(query.id(R.id.return_holder).getView().isActivated()){
            query.id(R.id.return_text).getTextView().setTextColor(getResources().getColor(R.color.ColorPrimaryDark));
            query.id(R.id.return_title).getTextView().setTextColor(getResources().getColor(R.color.ColorPrimaryDark));
        } else {
            query.id(R.id.return_text).getTextView().setTextColor(getResources().getColor(R.color.grey));
            query.id(R.id.return_title).getTextView().setTextColor(getResources().getColor(R.color.grey));
        }
	}

	private void updateDateButtons() {
		// The done button exists only while a departure date is set. It drops in when first shown
		// and animates out when the date is cleared.
		if (departDate != null) {
			Button btn_calendar = query.id(R.id.btn_canlendar).getButton();
			btn_calendar.setBackgroundResource(R.drawable.button_bg_green);
			if (btn_calendar.getVisibility() == View.GONE) {
				query.id(R.id.btn_canlendar).animate((R.anim.dropin))
						.visible();
			}
			// Its label says one date or two dates, depending on whether a return date is set.
			if(returnDate==null){
				query.id(R.id.btn_canlendar)
						.text(getResources().getString(R.string.btn_onedate).toUpperCase());
			}else{
				query.id(R.id.btn_canlendar)
						.text(getResources().getString(R.string.btn_multidate).toUpperCase());
			}
		} else {
			if (query.id(R.id.btn_canlendar).getButton().getVisibility() == View.VISIBLE)
				query.id(R.id.btn_canlendar).animate(R.anim.dropin).gone();
		}
		LogHelper.debug("Date Depart " + departDate);
		LogHelper.debug("Date Return " + returnDate);
		// The adapter redraws its cells from the range and the current selection.
		adapter.setDates(startDate, endDate, departDate, returnDate);
        
        query.id(R.id.depart_text).text(ConstantHelper.formatDate(departDate));
        
        query.id(R.id.return_text).text(ConstantHelper.formatDate(returnDate));
	}

	private void initDateRange() {
		// Cut back to midnight so the range starts at the beginning of today.
		startDate = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(startDate);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		startDate = cal.getTime();
        // 420 days is the default when no range is saved.
        int calendarRange = prefs.getInt("SavedCalendarDay", 420);
		// Saved ranges of 100 days or less fall back to 420 days
		cal.add(Calendar.DAY_OF_MONTH, ( calendarRange > 100 ? calendarRange : 420 ) + 1);
		// Example: a saved 365 puts the end 366 days after today's midnight, and a saved 90 puts
		// it 421 days after.
		endDate = cal.getTime();

        
        LogHelper.debug("start date = " + startDate);
		LogHelper.debug("end date = " + endDate);
		
		// Months are generated up to 31 days past the end date, so the month holding the end date
		// is included.
		int numberOfDays = 31;
        cal.add(Calendar.DAY_OF_MONTH, numberOfDays);
        Date startDate2 = cal.getTime();

        // One calendar model per month up to the end of the range
        Date tempDate = new Date();
        // Starts from the current time, not midnight, and steps one calendar month at a time. With
        // the default 420 days the limit is 452 days ahead, which gives exactly 15 month models.
        while (tempDate.before(startDate2)) {
            calendarDays.add(new CalendarModel(tempDate));

            // A fresh Calendar on each pass adds one month to the previous model's date.
            cal = Calendar.getInstance();
            cal.setTime(tempDate);
            cal.add(Calendar.MONTH, 1);
            tempDate = cal.getTime();
        }
	}

	/*=====  End of Private Method(General)  ======*/

	/*=============================================
	 =                  Listeners                   =
	 =============================================*/
	public void calendarCellClicked(View v) {

		// Cells carry their Date as the view tag; taps on anything else are ignored.
		Object dateObj = v.getTag();
		if (dateObj instanceof Date) {
			Date test = (Date) dateObj;
            LogHelper.debug("pressed " + test);
            // One-way taps just replace the departure, and the text colours are not refreshed in
            // this branch.
            if (oneWay) {
            	departDate = test;
            	returnDate = null;
            } else {
				// Round trip: the first tap sets the departure and moves on to the return field.
				if (departDate == null) {
					departDate = test;
					setDepartSelected(false);
				} else if (returnDate == null) {
					// A tap on or after the departure becomes the return date, and an earlier tap
					// replaces the departure instead. Example: with a departure on the 10th,
					// tapping the 8th makes the 8th the new departure and the return is still
					// open.
					if (departDate.before(test) || departDate.equals(test)) {
						returnDate = test;
					} else {
						departDate = test;
					}
					setDepartSelected(false);
				} else {
					// With both dates set, a new tap starts over with that date as the departure.
					departDate = test;
					returnDate = null;
					setDepartSelected(false);
				}
				updateTextColors();
            }
 			updateDateButtons();
		}
	}
	/*=====  End of Listeners  ======*/

}
