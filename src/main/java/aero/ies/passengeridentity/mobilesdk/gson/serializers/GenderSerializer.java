/*
 * Writes a Gender as its ordinal number, the form GenderDeserializer reads back.
 */
package aero.ies.passengeridentity.mobilesdk.gson.serializers;

import aero.ies.passengeridentity.mobilesdk.model.enums.Gender;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Custom {@link Gender} object serializer.<br><br>
 */
public class GenderSerializer implements JsonSerializer<Gender> {
    @Override
    public JsonElement serialize(Gender pGender, Type pType, JsonSerializationContext pJsonSerializationContext) {
        // The second declared constant goes out as 1, so reordering Gender changes what is sent.
        return new JsonPrimitive(pGender.ordinal());
    }
}
