/*
 * Turns a check-document-authenticity JSON reply into a CheckDocumentAuthenticityResponse. Each
 * call builds a fresh Gson, so no state is shared between calls. That Gson reads the five
 * CheckDocumentAuthenticity enums and Gender from ordinal numbers, and reads Calendar values from
 * "yyyy-MM-dd" strings. A bad enum number makes the whole parse throw, while a bad date only
 * leaves that one field null.
 */
package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.gson.serializers.CalendarDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.CheckDocumentAuthenticityCheckIdDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.CheckDocumentAuthenticityErrorCodeDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.CheckDocumentAuthenticityFieldDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.CheckDocumentAuthenticityMrzChecksumErrorDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.CheckDocumentAuthenticityResultCodeDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.GenderDeserializer;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityResponse;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityCheckId;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityErrorCode;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityField;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityMrzChecksumError;
import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityResultCode;
import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;

/**
 * Converts Json response to {@link CheckDocumentAuthenticityResponse} object.<br><br>
 */
public class CheckDocumentAuthenticityResponseJsonAdapter {
    /**
     * Converts {@link String} Json response to {@link CheckDocumentAuthenticityResponse} object instance.
     *
     * @param pJsonAsString The response json as a string.
     * @return {@link CheckDocumentAuthenticityResponse} object.
     */
    public static CheckDocumentAuthenticityResponse fromJson(final String pJsonAsString) {
        // No Expose filter is set here, so every response field is filled from the JSON.
        final GsonBuilder gson = new GsonBuilder();
        // Enum adapters are keyed by exact class, so only fields declared with these types use the
        // ordinal mapping; any other enum falls back to Gson's name-based reading.
        gson.registerTypeAdapter(CheckDocumentAuthenticityErrorCode.class, new CheckDocumentAuthenticityErrorCodeDeserializer());
        gson.registerTypeAdapter(CheckDocumentAuthenticityResultCode.class, new CheckDocumentAuthenticityResultCodeDeserializer());
        gson.registerTypeAdapter(CheckDocumentAuthenticityField.class, new CheckDocumentAuthenticityFieldDeserializer());
        gson.registerTypeAdapter(CheckDocumentAuthenticityMrzChecksumError.class, new CheckDocumentAuthenticityMrzChecksumErrorDeserializer());
        gson.registerTypeAdapter(CheckDocumentAuthenticityCheckId.class, new CheckDocumentAuthenticityCheckIdDeserializer());
        // Hierarchy registration lets fields declared as Calendar or a subclass such as
        // GregorianCalendar use the same date deserializer.
        gson.registerTypeHierarchyAdapter(Calendar.class, new CalendarDeserializer());
        gson.registerTypeAdapter(Gender.class, new GenderDeserializer());
        // A null or empty input string returns null rather than an object.
        return gson.create().fromJson(pJsonAsString, new TypeToken<CheckDocumentAuthenticityResponse>() {
        }.getType());
    }
}
