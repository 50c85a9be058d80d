/*
 * Reads a ScanErrorCode from a JSON value holding its ordinal number.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.ScanErrorCode;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link ScanErrorCode} object deserializer.<br><br>
 */
public class ScanErrorCodeDeserializer implements JsonDeserializer<ScanErrorCode> {
    @Override
    public ScanErrorCode deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // Both 4 and "4" map to values()[4], the fifth constant. Non-numeric text or an index
        // outside the enum throws, and reordering constants changes the mapping.
        return ScanErrorCode.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
