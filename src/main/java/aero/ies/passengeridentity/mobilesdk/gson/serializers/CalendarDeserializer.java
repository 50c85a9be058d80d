/*
 * Reads a Calendar from a "yyyy-MM-dd" JSON string, returning null and logging when parsing fails.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.log.Logger;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Custom {@link Calendar} object deserializer.<br><br>
 */
public class CalendarDeserializer implements JsonDeserializer<Calendar> {
    @Override
    public Calendar deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        return toCalendar(pJsonElement);
    }

    /**
     * A new SimpleDateFormat per call avoids sharing that non-thread-safe class, and the date
     * lands at midnight in the default zone. Parsing is lenient and reads only a leading match, so
     * "2021-02-30" becomes 2 March 2021.
     */
    private static Calendar toCalendar(final JsonElement pJsonElement) throws JsonParseException {
        final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar cal = null;
        try {
            cal = Calendar.getInstance();
            cal.setTime(formatter.parse(pJsonElement.getAsJsonPrimitive().getAsString()));
        } catch (Exception e) {
            Logger.error("Error deserializing Json to Calendar!", pJsonElement.getAsJsonPrimitive().getAsString(), e);
            // cal already holds the current time from getInstance, so without this reset a failed
            // parse would return today instead of null.
            cal = null;
        }
        return cal;
    }
}
