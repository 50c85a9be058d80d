/*
 * Renders the same month grid of day buttons as the first adapter, but every day button forwards
 * clicks to a CalenderCallBack given at construction. Selected end points are matched by their
 * ConstantHelper.formatDate text rather than by exact Date equality. setDates stores the window
 * and the selection and requests a redraw. getView rebuilds each cell from the month start,
 * setting the enabled state and today colour before markRange and markSelected paint the range and
 * its end points. Each end point's background depends on whether the other end is set or equal to
 * it.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lannotix.callback.CalenderCallBack;
import com.lannotix.model.CalendarModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Custom Calendar Adapter v2
 * 
 */
public class CustomCalendarAdapterV2 extends ArrayAdapter<CalendarModel> {
	Context context;
	/**
	 * Receives the clicked Button itself; the day's Date is in its tag, which getView sets only on
	 * visible cells.
	 */
	CalenderCallBack callback;
	// custom variables
	Date minDate = new Date(), maxDate = new Date(), departDate, returnDate;
	List<Integer> dayViewIds;

	/**
	 * The resource id goes only to ArrayAdapter; getView inflates its own layout, and the callback
	 * is called on each day click.
	 */
	public CustomCalendarAdapterV2(Context context, int textViewResourceId,
			List<CalendarModel> items, CalenderCallBack callback) {
		super(context, textViewResourceId, items);
		this.callback = callback;
		this.context = context;
	}

	/**
	 * 
	 * Set minimum & maximum dates for calendar, plus the selected depart and
	 * return dates
	 */
	public void setDates(Date min, Date max, Date departDate, Date returnDate) {

		// A null minimum or maximum falls back to the current time, shrinking the window to the
		// moment of this call.
		this.minDate = min;
		if (minDate == null)
			this.minDate = new Date();
		this.maxDate = max;
		if (maxDate == null)
			this.maxDate = new Date();

		this.departDate = departDate;
		this.returnDate = returnDate;
		LogHelper.log("[Adapter] Date Depart " + this.departDate);
		LogHelper.log("[Adapter] Date Return " + this.returnDate);
		// Makes the list redraw its rows so the new window and selection show.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row keeps the previous month's state, so every cell is reset in the loop
		// below.
		if (v == null) {
			LayoutInflater vi;
			vi = LayoutInflater.from(getContext());
			v = vi.inflate(2130903200, null);
		}

		// initialize button reference ID
		if (dayViewIds == null || dayViewIds.isEmpty()) {
			dayViewIds = new ArrayList<Integer>();

			dayViewIds.add(2131624930);
			dayViewIds.add(2131624931);
			dayViewIds.add(2131624932);
			dayViewIds.add(2131624933);
			dayViewIds.add(2131624934);
			dayViewIds.add(2131624935);
			dayViewIds.add(2131624936);

			dayViewIds.add(2131624938);
			dayViewIds.add(2131624939);
			dayViewIds.add(2131624940);
			dayViewIds.add(2131624941);
			dayViewIds.add(2131624942);
			dayViewIds.add(2131624943);
			dayViewIds.add(2131624944);

			dayViewIds.add(2131624946);
			dayViewIds.add(2131624947);
			dayViewIds.add(2131624948);
			dayViewIds.add(2131624949);
			dayViewIds.add(2131624950);
			dayViewIds.add(2131624951);
			dayViewIds.add(2131624952);

			dayViewIds.add(2131624954);
			dayViewIds.add(2131624955);
			dayViewIds.add(2131624956);
			dayViewIds.add(2131624957);
			dayViewIds.add(2131624958);
			dayViewIds.add(2131624959);
			dayViewIds.add(2131624960);

			dayViewIds.add(2131624962);
			dayViewIds.add(2131624963);
			dayViewIds.add(2131624964);
			dayViewIds.add(2131624965);
			dayViewIds.add(2131624966);
			dayViewIds.add(2131624967);
			dayViewIds.add(2131624968);

			dayViewIds.add(2131624970);
			dayViewIds.add(2131624971);
			dayViewIds.add(2131624972);
			dayViewIds.add(2131624973);
			dayViewIds.add(2131624974);
			dayViewIds.add(2131624975);
			dayViewIds.add(2131624976);
		}

		CalendarModel calendarModel = getItem(position);

		// A null item leaves the view as it was, possibly still showing another month.
		if (calendarModel == null)
			return v;

		// set month label
		TextView monthLabel = v.findViewById(2131624927);
		monthLabel.setText(calendarModel.getMonthLabel());

		int daysInMonth = 0;
		// Advanced only on drawn cells, so the first visible cell gets calendarModel.date and each
		// later one a day more.
		Calendar calCounter = Calendar.getInstance();
		calCounter.setTime(calendarModel.date); // start from the month
												// start

		// initialize buttons
		for (int i = 0; i < dayViewIds.size(); i++) {
			RelativeLayout rl = v.findViewById(dayViewIds
					.get(i));

			final Button b = rl.findViewById(2131624265);
			// Clears range colour left on a recycled button before the new state is applied.
			b.setBackgroundColor(context.getResources().getColor(
					android.R.color.transparent));
			// A fresh listener is set on every cell, hidden ones included, on each draw; it passes
			// the button so the receiver can read the day from its tag.
			b.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					callback.onCalendarClick(v);
				}
			});

			// Example: offset 0 with 28 days shows cells 0 to 27 as 1 to 28 and hides cells 28 to
			// 41.
			if (i < calendarModel.firstDayOffset
					|| daysInMonth >= calendarModel.daysInMonth) {
				rl.setVisibility(View.INVISIBLE);
				continue;
			}

			// display relative layout
			rl.setVisibility(View.VISIBLE);
			// The tag holds the cell's Date, including the time of day taken from
			// calendarModel.date.
			b.setTag(calCounter.getTime());

			// set button text
			b.setText(String.valueOf(daysInMonth + 1));

			// disable list based on min & max dates
			if (((calCounter.getTime().equals(minDate) || calCounter.getTime()
					.after(minDate)) && calCounter.getTime().before(maxDate)) == false) {
				// Reached for days before minDate or at or after maxDate, compared to the
				// millisecond; these buttons cannot be clicked.
				b.setTextColor(context.getResources().getColor(2131558433));
				b.setEnabled(false);
			} else {
				setTodayColor(calCounter.getTimeInMillis(), b);
				b.setEnabled(true);
			}

			// Range and end-point styling run last so they override the colours set above.
			if (departDate != null || returnDate != null) {
				LogHelper.log("[Draw] calCounter.getTime()  "
						+ calCounter.getTime());
				LogHelper.log("[Draw] Date Depart " + this.departDate);
				LogHelper.log("[Draw] Date Return " + this.returnDate);
				markRange(calCounter, b);
				markSelected(calCounter, b);
			}

			// increase date count
			calCounter.add(Calendar.DATE, 1);
			daysInMonth++;
		}

		// hide last row if no days are left
		int total = calendarModel.firstDayOffset + calendarModel.daysInMonth;
		LogHelper.log("total = " + total);
		TableRow trLastRow = v.findViewById(2131624969);
		// Five rows hold 35 cells; offset 5 plus 31 days gives 36, so the sixth row shows, while
		// 28 total days hides it.
		if (total > 35)
			trLastRow.setVisibility(View.VISIBLE);
		else
			trLastRow.setVisibility(View.GONE);

		return v;
	}

	/**
	 * Colours every day from departDate to returnDate inclusive, and only when both dates are set.
	 */
	private void markRange(Calendar c, Button b) {
		if (departDate == null || returnDate == null)
			return;

		if ((c.getTime().after(departDate) || c.getTime().equals(departDate))
				&& (c.getTime().before(returnDate) || c.getTime().equals(
						returnDate))) {
			b.setTextColor(context.getResources().getColor(2131558432));
			b.setBackgroundColor(context.getResources().getColor(2131558437));
		}

	}

	/**
	 * End points match when ConstantHelper.formatDate gives equal strings for the cell and the
	 * stored date, so any difference that the formatting drops is ignored.
	 */
	private void markSelected(Calendar c, Button b) {
		if (departDate != null && ConstantHelper.formatDate(c.getTime()).equals(ConstantHelper.formatDate(departDate))) {
			LogHelper.log("Pick Date Same");
			b.setTextColor(context.getResources().getColor(2131558432));
			// A depart date with no return gets the same drawable used below when return equals
			// depart; with a return set, it gets its own start drawable.
			if (returnDate == null) {
				b.setBackgroundResource(2130837679);
			} else {
				b.setBackgroundResource(2130837682);
			}
		}

		if (returnDate != null && ConstantHelper.formatDate(c.getTime()).equals(ConstantHelper.formatDate(returnDate))) {
			// This inner test uses exact Date equality, unlike the formatted match above, so
			// same-day dates with different times take the other drawable.
			if (departDate != null && returnDate.equals(departDate)) {
				b.setBackgroundResource(2130837679);
			} else {
				b.setBackgroundResource(2130837681);
			}

		}

	}

	/**
	 * Change today color
	 */
	private void setTodayColor(long time, Button b) {
		// DateUtils.isToday checks the millisecond value against the device's current day.
		boolean isDate = DateUtils.isToday(time);

		if (isDate) {
			b.setTextColor(context.getResources().getColor(2131558434));
		} else {
			b.setTextColor(context.getResources().getColor(2131558431));
		}
	}

}
