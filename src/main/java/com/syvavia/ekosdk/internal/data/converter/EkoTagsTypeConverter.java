/*
 * Persists EkoTags in a Room column as JSON text, serializing and parsing through the Gson
 * instance returned by EkoGson.get().
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoTags;
import com.syvavia.ekosdk.internal.util.EkoGson;

public class EkoTagsTypeConverter {
    @TypeConverter
    public EkoTags stringToEkoTags(String flag) {
        return EkoGson.get()
                .fromJson(flag, EkoTags.class);
    }

    @TypeConverter
    public String ekoTagsToString(EkoTags flag) {
        return EkoGson.get()
                .toJson(flag);
    }
}
