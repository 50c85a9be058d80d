/*
 * Reads a CheckDocumentAuthenticityErrorCode from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityErrorCode;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link CheckDocumentAuthenticityErrorCode} object deserializer.<br><br>
 */
public class CheckDocumentAuthenticityErrorCodeDeserializer implements JsonDeserializer<CheckDocumentAuthenticityErrorCode> {
    @Override
    public CheckDocumentAuthenticityErrorCode deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A value of 3 or "3" selects values()[3], the fourth constant. The mapping depends on
        // declaration order, and a number outside the enum throws ArrayIndexOutOfBoundsException.
        return CheckDocumentAuthenticityErrorCode.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
