/*
 * Keeps a DatePicker inside a millisecond range. On every date change it builds the chosen day at
 * midnight, in the time zone taken from the options Bundle, and clamps that instant between
 * minMillis and maxMillis. It moves the picker only when the clamped date differs from what is
 * shown, so an in-range pick is left untouched.
 */
package app.dispatch3;

import android.os.Bundle;
import android.widget.DatePicker;

import com.reactcommunity.rndatetimepicker.Common;

import java.util.Calendar;

public final class DateRangeClampListener implements DatePicker.OnDateChangedListener {
  public final Bundle options;
  public final long minMillis;
  public final long maxMillis;
  public final DatePicker datePicker;

  public DateRangeClampListener(Bundle options, long minMillis, long maxMillis, DatePicker datePicker) {
    this.options = options;
    this.minMillis = minMillis;
    this.maxMillis = maxMillis;
    this.datePicker = datePicker;
  }

  @Override
  public final void onDateChanged(android.widget.DatePicker datePicker, int year, int month, int day) {
    final Calendar calendar = Calendar.getInstance(Common.getTimeZone(this.options));
    calendar.set(year, month, day, 0, 0, 0);
    // max is applied first, then min. A date before minMillis becomes minMillis and one after
    // maxMillis becomes maxMillis. If minMillis exceeds maxMillis, the result is maxMillis.
    calendar.setTimeInMillis(Math.min(Math.max(calendar.getTimeInMillis(), this.minMillis),
      this.maxMillis));

    // Month is 0-based in both DatePicker and Calendar, so the values compare directly. All three
    // parts are checked, so only a real move triggers updateDate.
    if ((this.datePicker.getYear() != calendar.get(Calendar.YEAR)) ||
      (this.datePicker.getMonth() != calendar.get(Calendar.MONTH)) ||
      (this.datePicker.getDayOfMonth() != calendar.get(Calendar.DAY_OF_MONTH))) {
      this.datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    }
  }

}
