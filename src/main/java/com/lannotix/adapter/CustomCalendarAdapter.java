/*
 * Renders one month per list row as a grid of day buttons. Days outside a min/max window are
 * disabled, and a depart/return selection is highlighted. setDates stores the window and the
 * selection, then asks the list to redraw. getView then walks a Calendar from the month's start
 * date across 42 cell ids, hiding the leading offset cells and any cells past the month's length.
 * For each drawn day it first sets the enabled state and the today colour, then markRange and
 * markSelected paint over them, so the later call wins wherever both apply.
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

import com.lannotix.model.CalendarModel;
import com.lannotix.util.LogHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Custom Calendar Adapter
 * 
 */
public class CustomCalendarAdapter extends ArrayAdapter<CalendarModel> {
	Context context;

	// custom variables
	Date minDate = new Date(), maxDate = new Date(), departDate, returnDate;
	/**
	 * Built on the first getView call and reused by every row after that; index i is the grid cell
	 * position, seven cells per row.
	 */
	List<Integer> dayViewIds;

	/**
	 * The resource id is handed only to ArrayAdapter; getView inflates its own layout and never
	 * reads it.
	 */
	public CustomCalendarAdapter(Context context, int textViewResourceId,
			List<CalendarModel> items) {
		super(context, textViewResourceId, items);
		this.context = context;
	}

	/**
	 * Set minimum & maximum dates for calendar, plus the selected depart and
	 * return dates
	 */
	public void setDates(Date min, Date max, Date departDate,
			Date returnDate) {

		// A null minimum or maximum falls back to the current time, so with both null the window
		// shrinks to the moment of this call.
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
		// Makes the list call getView again, so every visible month is redrawn with the new window
		// and selection.
		notifyDataSetChanged();
	}

	/**
	 * Return the view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row still holds the previous month's state, which is why each cell is reset
		// in the loop below.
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

		// A null item returns the view unchanged, so a recycled row may still show the month it
		// last held.
		if (calendarModel == null)
			return v;

		// set month label
		TextView monthLabel = v.findViewById(2131624927);
		monthLabel.setText(calendarModel.getMonthLabel());

		int daysInMonth = 0;
		// calCounter advances only on drawn cells, so the cell at firstDayOffset gets
		// calendarModel.date and each later cell one day more, keeping that time of day.
		Calendar calCounter = Calendar.getInstance();
		calCounter.setTime(calendarModel.date); // start from the month
												// start

		// initialize buttons
		for (int i = 0; i < dayViewIds.size(); i++) {
			RelativeLayout rl = v.findViewById(dayViewIds
					.get(i));

			Button b = rl.findViewById(2131624265);
			// Clears any range colour left on a recycled button before this cell's state is
			// decided.
			b.setBackgroundColor(context.getResources().getColor(
					android.R.color.transparent));

			// Example: offset 3 with 30 days hides cells 0 to 2, labels cells 3 to 32 as 1 to 30,
			// and hides cells 33 to 41 once the count reaches 30.
			if (i < calendarModel.firstDayOffset
					|| daysInMonth >= calendarModel.daysInMonth) {
				rl.setVisibility(View.INVISIBLE);
				continue;
			}

			// display relative layout
			rl.setVisibility(View.VISIBLE);
			// The tag carries this cell's Date, which is only set on visible cells.
			b.setTag(calCounter.getTime());

			// set button text
			b.setText(String.valueOf(daysInMonth + 1));

			// disable list based on min & max dates
			if (((calCounter.getTime().equals(minDate) || calCounter.getTime()
					.after(minDate)) && calCounter.getTime().before(maxDate)) == false) {
				// Reached when the day is before minDate or not before maxDate: the minimum is
				// inclusive, the maximum exclusive, and both compare to the millisecond.
				b.setTextColor(context.getResources().getColor(2131558433));
				b.setEnabled(false);
			} else {
				// Only enabled days get the today-or-normal colour; disabled days keep the colour
				// set in the other branch.
				setTodayColor(calCounter.getTimeInMillis(), b);
				b.setEnabled(true);
			}

			// Range and selection styling run last so they override the text and background set
			// above.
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
		// Five rows hold 35 cells, so the sixth row is needed only past that; offset 6 plus 31
		// days gives 37 and shows it, while offset 2 plus 28 gives 30 and hides it.
		if (total > 35)
			trLastRow.setVisibility(View.VISIBLE);
		else
			trLastRow.setVisibility(View.GONE);

		return v;
	}

	/**
	 * Paints every day from departDate to returnDate, both ends inclusive, and does nothing unless
	 * both are set.
	 */
	private void markRange(Calendar c, Button b) {
		if (departDate == null || returnDate == null)
			return;

		if ((c.getTime().after(departDate) || c.getTime().equals(departDate))
				&& (c.getTime().before(returnDate) || c.getTime().equals(
						returnDate))) {
			b.setTextColor(context.getResources().getColor(2131558432));
			b.setBackgroundColor(context.getResources().getColor(2131558436));
		}

	}

	/**
	 * Runs after markRange, so the end-point backgrounds replace the range colour on those days;
	 * matching uses Date.equals, so a time differing by even a millisecond does not match.
	 */
	private void markSelected(Calendar c, Button b) {
		if (departDate != null && c.getTime().equals(departDate)) {
			LogHelper.log("Pick Date Same");
			b.setTextColor(context.getResources().getColor(2131558432));
			b.setBackgroundResource(2130837680);
		}

		// When depart and return are the same date, this branch runs after the depart branch and
		// its plain colour replaces the depart background.
		if (returnDate != null && c.getTime().equals(returnDate)) {
			b.setBackgroundColor(context.getResources().getColor(2131558435));
			// With no depart date or a different one, the drawable replaces the colour set just
			// above.
			if (departDate == null || !returnDate.equals(departDate)) {
				b.setBackgroundResource(2130837678);
			} else {
				b.setBackgroundColor(context.getResources().getColor(2131558435));
			}

		}

	}

	/**
	 * Change today color
	 */
	private void setTodayColor(long time, Button b) {
		// DateUtils.isToday compares the millisecond value with the device's current day, so the
		// cell's time of day does not affect the result.
		boolean isDate = DateUtils.isToday(time);

		// set today color
		if (!isDate) {
			b.setTextColor(context.getResources().getColor(2131558431));
		} else {
			b.setTextColor(context.getResources().getColor(2131558434));
		}
	}

}
