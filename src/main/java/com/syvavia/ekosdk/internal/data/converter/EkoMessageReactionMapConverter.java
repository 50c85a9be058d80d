/*
 * Stores an EkoMessageReactionMap in a Room column as JSON text through EkoGson.get().
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.internal.data.model.EkoMessageReactionMap;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.gson.reflect.TypeToken;

public class EkoMessageReactionMapConverter {
    /**
     * The target type is handed to Gson as the Type of an anonymous TypeToken subclass instead of
     * a Class, so Gson resolves it from that reflected type.
     */
    @TypeConverter
    public EkoMessageReactionMap stringToStringIntMap(String ekoChannelReactions) {
        return EkoGson.get()
                .fromJson(ekoChannelReactions, new TypeToken<EkoMessageReactionMap>() {
                }.getType());
    }

    @TypeConverter
    public String stringIntMapToString(EkoMessageReactionMap ekoChannelReactions) {
        return EkoGson.get()
                .toJson(ekoChannelReactions);
    }
}
