/*
 * Reads a Gender from a JSON value holding its ordinal number, matching GenderSerializer's output.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Custom {@link Gender} object deserializer.<br><br>
 */
public class GenderDeserializer implements JsonDeserializer<Gender> {
    @Override
    public Gender deserialize(final JsonElement pJsonElement, final Type pType, final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A value of 1 or "1" gives the second constant; any other text or an out-of-range index
        // throws.
        return Gender.values()[Integer.parseInt(pJsonElement.getAsJsonPrimitive().getAsString())];
    }
}
