/*
 * Reads a CheckDocumentAuthenticityCheckId from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityCheckId;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link CheckDocumentAuthenticityCheckId} object deserializer.<br><br>
 */
public class CheckDocumentAuthenticityCheckIdDeserializer implements JsonDeserializer<CheckDocumentAuthenticityCheckId> {
    @Override
    public CheckDocumentAuthenticityCheckId deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A value of 0 or "0" gives the first declared constant. Non-numeric text such as "2.0",
        // or an index past the last constant, throws and fails the whole response parse.
        return CheckDocumentAuthenticityCheckId.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
