/*
 * Converts Joda DateTime values to and from text, both as Room column converters and as a Gson
 * serializer and deserializer, so stored and transmitted timestamps use the same string format.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeTypeConverter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
    /**
     * Null columns stay null; any other string is parsed by the DateTime string constructor, which
     * throws on text it cannot read as a date.
     */
    @TypeConverter
    public DateTime stringToDateTime(String dateTime) {
        return (dateTime == null ? null : new DateTime(dateTime));
    }

    @TypeConverter
    public String dateTimeToString(DateTime dateTime) {
        return (dateTime == null ? null : dateTime.toString());
    }

    /**
     * Expects a JSON primitive and parses its string value like a stored column, while serialize
     * writes toString output back, so a value round-trips through either path.
     */
    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new DateTime(json.getAsJsonPrimitive().getAsString());
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.toString());
    }
}
