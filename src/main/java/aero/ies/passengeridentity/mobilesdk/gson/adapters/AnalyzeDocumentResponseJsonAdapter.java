package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.gson.serializers.CalendarDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.GenderDeserializer;
import aero.ies.passengeridentity.mobilesdk.gson.serializers.ScanErrorCodeDeserializer;
import aero.ies.passengeridentity.mobilesdk.model.AnalyzeDocumentResponse;
import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;

/**
 * Converts Json response to {@link AnalyzeDocumentResponse} object.<br><br>
 */
public class AnalyzeDocumentResponseJsonAdapter {
    /**
     * Converts {@link String} Json response to {@link AnalyzeDocumentResponse} object instance.
     *
     * @param pJsonAsString The response json as a string.
     * @return {@link AnalyzeDocumentResponse} object.
     */
    public static AnalyzeDocumentResponse fromJson(final String pJsonAsString) {
        // A fresh builder is made on each call, so adapters registered here do not carry over to
        // the other converters. Each converter needs its own registrations.
        final GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(ScanErrorCode.class, new ScanErrorCodeDeserializer());
        gson.registerTypeAdapter(Gender.class, new GenderDeserializer());
        // The hierarchy form makes the deserializer apply to Calendar subclasses too, not only to
        // fields declared exactly as Calendar.
        gson.registerTypeHierarchyAdapter(Calendar.class, new CalendarDeserializer());
        return gson.create().fromJson(pJsonAsString, new TypeToken<AnalyzeDocumentResponse>() {
        }.getType());
    }
}
