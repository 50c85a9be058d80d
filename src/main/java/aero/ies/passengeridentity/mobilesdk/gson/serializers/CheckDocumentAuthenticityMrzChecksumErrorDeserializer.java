/*
 * Reads a CheckDocumentAuthenticityMrzChecksumError from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityMrzChecksumError;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link CheckDocumentAuthenticityMrzChecksumError} object deserializer.<br><br>
 */
public class CheckDocumentAuthenticityMrzChecksumErrorDeserializer implements JsonDeserializer<CheckDocumentAuthenticityMrzChecksumError> {
    @Override
    public CheckDocumentAuthenticityMrzChecksumError deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A value of 1 or "1" yields the second declared constant. Adding constants anywhere but
        // the end shifts every later mapping, and an index beyond the enum throws.
        return CheckDocumentAuthenticityMrzChecksumError.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
