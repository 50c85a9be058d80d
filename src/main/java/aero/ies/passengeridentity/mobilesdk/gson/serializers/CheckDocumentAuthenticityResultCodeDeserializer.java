/*
 * Reads a CheckDocumentAuthenticityResultCode from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityResultCode;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link CheckDocumentAuthenticityResultCode} object deserializer.<br><br>
 */
public class CheckDocumentAuthenticityResultCodeDeserializer implements JsonDeserializer<CheckDocumentAuthenticityResultCode> {
    @Override
    public CheckDocumentAuthenticityResultCode deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // The result is the constant at that declaration index, so 0 gives the first. A negative
        // or too-large number throws ArrayIndexOutOfBoundsException, and a non-primitive JSON
        // value throws IllegalStateException.
        return CheckDocumentAuthenticityResultCode.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
