/*
 * Reads a FaceVerificationErrorCode from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationErrorCode;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link FaceVerificationErrorCode} object deserializer.<br><br>
 */
public class FaceVerificationErrorCodeDeserializer implements JsonDeserializer<FaceVerificationErrorCode> {
    @Override
    public FaceVerificationErrorCode deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A value of 2 or "2" returns values()[2]. Text that is not an integer, or a number beyond
        // the constants, throws, so the enclosing parse fails.
        return FaceVerificationErrorCode.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
