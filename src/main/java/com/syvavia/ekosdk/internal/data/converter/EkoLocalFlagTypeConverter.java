/*
 * Persists the internal EkoLocalFlag in a Room column as JSON text, writing and reading it through
 * the Gson instance returned by EkoGson.get().
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.internal.EkoLocalFlag;
import com.syvavia.ekosdk.internal.util.EkoGson;

public class EkoLocalFlagTypeConverter {
    @TypeConverter
    public EkoLocalFlag stringToEkoLocalFlag(String localFlag) {
        return EkoGson.get()
                .fromJson(localFlag, EkoLocalFlag.class);
    }

    @TypeConverter
    public String ekoLocalFlagToString(EkoLocalFlag localFlag) {
        return EkoGson.get()
                .toJson(localFlag);
    }
}
