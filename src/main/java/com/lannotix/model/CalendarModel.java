package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Describes one month for a calendar grid. The date is the first day of the month at midnight, and
 * firstDayOffset is that day's column in the week.
 */
public class CalendarModel {
	public Date date;
	public int daysInMonth;
	public int firstDayOffset;
	String monthLabel;

	/** One item a day of the month (after reloadCalendarItems): its holiday and its lowest fares. */
	public List<CalendarHolidayModel> dateItemList = new ArrayList<CalendarHolidayModel>();
	/** The month's lowest and highest day fares each way; 0 when no day has one. */
	public Double departureMonthlyLowestFare = Double.valueOf(0);
	public Double departureMonthlyHighestFare = Double.valueOf(0);
	public Double returnMonthlyLowestFare = Double.valueOf(0);
	public Double returnMonthlyHighestFare = Double.valueOf(0);
	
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

	/**
	 * Rebuilds dateItemList, one item a day. A day within a holiday's dateStart..dateEnd ("yyyy-MM-dd") has that
	 * holiday; the fare maps are keyed by the day in the same form; the currencies, when given, go on each day. Then
	 * the month's lowest and highest fares each way are worked out from the days that have one.
	 */
	public void reloadCalendarItems(List<CalendarHolidayModel> holidays, Map<String, Double> departureFares,
			Map<String, Double> returnFares, String departureCurrency, String returnCurrency) {
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		dateItemList = new ArrayList<CalendarHolidayModel>();
		departureMonthlyLowestFare = departureMonthlyHighestFare = Double.valueOf(0);
		returnMonthlyLowestFare = returnMonthlyHighestFare = Double.valueOf(0);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		for (int day = 0; day < daysInMonth; day++) {
			CalendarHolidayModel item = new CalendarHolidayModel(calendar.getTime());
			item.strDate = dayFormat.format(item.date);
			if (holidays != null) {
				for (CalendarHolidayModel holiday : holidays) {
					if (holiday.dateStart != null && item.strDate.compareTo(holiday.dateStart) >= 0
							&& item.strDate.compareTo(holiday.dateEnd != null ? holiday.dateEnd : holiday.dateStart) <= 0) {
						item.hasHoliday = true;
						item.event = holiday.event;
						item.dateStart = holiday.dateStart;
						item.dateEnd = holiday.dateEnd;
						break;
					}
				}
			}
			Double departureFare = departureFares != null ? departureFares.get(item.strDate) : null;
			if (departureFare != null && departureFare > 0) {
				item.setDepartureLowFare(departureFare);
				item.hasDepartureLowFare = true;
				if (departureMonthlyLowestFare == 0 || departureFare < departureMonthlyLowestFare) departureMonthlyLowestFare = departureFare;
				if (departureFare > departureMonthlyHighestFare) departureMonthlyHighestFare = departureFare;
			}
			Double returnFare = returnFares != null ? returnFares.get(item.strDate) : null;
			if (returnFare != null && returnFare > 0) {
				item.setReturnLowFare(returnFare);
				item.hasReturnLowFare = true;
				if (returnMonthlyLowestFare == 0 || returnFare < returnMonthlyLowestFare) returnMonthlyLowestFare = returnFare;
				if (returnFare > returnMonthlyHighestFare) returnMonthlyHighestFare = returnFare;
			}
			if (departureCurrency != null) item.currencyDepart = departureCurrency;
			if (returnCurrency != null) item.currencyReturn = returnCurrency;
			dateItemList.add(item);
			calendar.add(Calendar.DATE, 1);
		}
	}
}
