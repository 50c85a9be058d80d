/*
 * Reads an AuthErrorCode from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.AuthErrorCode;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link AuthErrorCode} object deserializer.<br><br>
 */
public class AuthErrorCodeDeserializer implements JsonDeserializer<AuthErrorCode> {
    @Override
    public AuthErrorCode deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // Both 1 and "1" give values()[1], since getAsString returns numbers as text. Non-numeric
        // text or an out-of-range index throws, and reordering the enum changes the mapping.
        return AuthErrorCode.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];

    }
}
