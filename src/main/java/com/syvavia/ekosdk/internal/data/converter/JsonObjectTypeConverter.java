/*
 * Stores a Gson JsonObject in a Room column as its JSON text.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.Strings;
import com.google.gson.JsonObject;

public class JsonObjectTypeConverter {
    @TypeConverter
    public JsonObject stringToJsonObject(String data) {
        // Null or empty text yields a new empty JsonObject, so reads never return null; a null
        // object is written as a null column, which therefore reads back as {}.
        return Strings.isNullOrEmpty(data) ? new JsonObject() : EkoGson.get()
                .fromJson(data, JsonObject.class);
    }

    @TypeConverter
    public String jsonObjectToString(JsonObject json) {
        return json == null ? null : EkoGson.get().toJson(json);
    }
}
