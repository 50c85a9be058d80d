/*
 * Writes a Calendar as a "yyyy-MM-dd" string, the form CalendarDeserializer reads back.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Custom {@link Calendar} object serializer.<br><br>
 */
public class CalendarSerializer implements JsonSerializer<Calendar> {
    @Override
    public JsonElement serialize(final Calendar pCalendar, final Type pType, final JsonSerializationContext pJsonSerializationContext) {
        // Formats the instant in the JVM default time zone and drops the time of day, so 4 May
        // 2021 23:30 becomes "2021-05-04"; a calendar in another zone may give a different date.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return new JsonPrimitive(formatter.format(pCalendar.getTime()));
    }
}
