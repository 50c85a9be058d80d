package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.gson.serializers.CalendarSerializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.GenderSerializer;
import aero.ies.passengeridentity.mobilesdk.model.CheckDocumentAuthenticityRequest;
import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;

import com.google.gson.GsonBuilder;

import java.util.Calendar;

/**
 * Converts {@link CheckDocumentAuthenticityRequest} object to Json.
 */
public class CheckDocumentAuthenticityRequestJsonAdapter {

    /**
     * Converts {@link CheckDocumentAuthenticityRequest} object to Json {@link String}.
     *
     * @param pCheckDocumentAuthenticityRequest The {@link CheckDocumentAuthenticityRequest} object instance.
     * @return {@link String} object that contains Json data.
     */
    public static String toJson(final CheckDocumentAuthenticityRequest pCheckDocumentAuthenticityRequest) {
        // Only @Expose fields are written, and null fields are kept as explicit JSON nulls.
        final GsonBuilder gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls();
        // Dates go out as "yyyy-MM-dd" and genders as ordinals. These are the same encodings the
        // response deserializers read back.
        gson.registerTypeHierarchyAdapter(Calendar.class, new CalendarSerializer());
        gson.registerTypeAdapter(Gender.class, new GenderSerializer());
        return gson.create().toJson(pCheckDocumentAuthenticityRequest);
    }
}
