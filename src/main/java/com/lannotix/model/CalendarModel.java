package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Describes one month for a calendar grid. The date is the first day of the month at midnight, and
 * firstDayOffset is that day's column in the week.
 */
public class CalendarModel {
	public Date date;
	public int daysInMonth;
	public int firstDayOffset;
	String monthLabel;
	
	public CalendarModel(Date d) {
		// normalize to the first day of the month at midnight
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		// The minimum DATE of a Gregorian calendar is 1, so this moves to the first of the month.
		calendar.set(Calendar.DATE, Calendar.getInstance().getActualMinimum(Calendar.DATE));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		date = calendar.getTime();
		LogHelper.debug("adding date = " + date);
		
		daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		LogHelper.debug("number of days in month = " + daysInMonth);
		
		// The +7 keeps the value non-negative before the modulo, giving 0 to 6. For example, in a
		// Sunday-first locale a month starting on Wednesday gives 4 - 1 + 7 = 10, and 10 % 7 = 3.
		firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7;
		firstDayOffset %= 7;
		LogHelper.debug("first day of the month = " + firstDayOffset);
		
		getMonthLabel();
	}
	
	/**
	 * Built once and then cached. It holds the full month name and the year in the default locale.
	 */
	public String getMonthLabel() {
		if (monthLabel == null  || monthLabel.length() == 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			monthLabel = String.format(Locale.getDefault(), "%1$tB %1$tY", calendar);
		}
		return monthLabel;
	}
}
