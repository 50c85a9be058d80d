/*
 * Reads a CheckDocumentAuthenticityField from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.CheckDocumentAuthenticityField;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link CheckDocumentAuthenticityField} object deserializer.<br><br>
 */
public class CheckDocumentAuthenticityFieldDeserializer implements JsonDeserializer<CheckDocumentAuthenticityField> {
    @Override
    public CheckDocumentAuthenticityField deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // getAsString turns both 2 and "2" into text, so either gives values()[2]. Non-integer
        // text throws NumberFormatException, and an unknown index throws
        // ArrayIndexOutOfBoundsException.
        return CheckDocumentAuthenticityField.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
