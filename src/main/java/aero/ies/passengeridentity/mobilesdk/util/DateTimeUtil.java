package aero.ies.passengeridentity.mobilesdk.util;

import aero.ies.passengeridentity.mobilesdk.log.Logger;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date time related utility methods
 */

public class DateTimeUtil {

    /**
     * Attempts to parse the supplied date in string format to a calendar instance according to the current device date format
     * @param dateStr The date in string format
     * @return A Calendar instance from the supplied string
     */
    public synchronized static Calendar parseToCalendar(Context context, String dateStr) {

        // check input
        if (dateStr == null) { return null; }

        try {
            // Uses the device's short date format for the current locale and user settings, so the
            // same string can parse differently on another device.
            DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);

            Calendar dob = Calendar.getInstance();
            dob.setTime(dateFormat.parse(dateStr));

            return dob;
        }
        catch (Exception e) {

            Logger.error("Error converting date to Calendar!", String.format(Locale.getDefault(), "Date String: %s", dateStr), e);
            // Both null input and unparsable text give null, so callers must handle null.
            return null;
        }
    }
}
