/*
 * Persists an EkoFlag in a Room column as JSON text, serializing and parsing through EkoGson.get()
 * so both directions use the same Gson setup.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoFlag;
import com.syvavia.ekosdk.internal.util.EkoGson;

public class EkoFlagTypeConverter {
    @TypeConverter
    public EkoFlag stringToEkoFlag(String flag) {
        return EkoGson.get()
                .fromJson(flag, EkoFlag.class);
    }

    @TypeConverter
    public String ekoFlagToString(EkoFlag flag) {
        return EkoGson.get()
                .toJson(flag);
    }
}
