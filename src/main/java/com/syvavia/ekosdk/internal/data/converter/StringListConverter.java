/*
 * Stores a list of strings in a Room column as a JSON array.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListConverter {
    @TypeConverter
    public List<String> stringToStringList(String tags) {
        // The anonymous TypeToken supplies the generic List<String> type that a plain Class cannot
        // carry; for example, the text ["a","b"] reads back as a two-element list.
        return EkoGson.get()
                .fromJson(tags, new TypeToken<List<String>>() {
                }.getType());
    }

    @TypeConverter
    public String stringListToString(List<String> tags) {
        return EkoGson.get()
                .toJson(tags);
    }
}
