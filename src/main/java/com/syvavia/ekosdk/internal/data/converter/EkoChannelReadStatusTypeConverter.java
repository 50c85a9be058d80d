/*
 * Stores EkoChannelReadStatus in Room as its API key string and reads it back through fromApiKey.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoChannelReadStatus;

public class EkoChannelReadStatusTypeConverter {
    @TypeConverter
    public EkoChannelReadStatus stringToReadStatus(String readStatus) {
        return EkoChannelReadStatus.fromApiKey(readStatus);
    }

    /**
     * A null status is written as a null column rather than dereferenced.
     */
    @TypeConverter
    public String readStatusToString(EkoChannelReadStatus readStatus) {
        return readStatus == null ? null : readStatus.getApiKey();
    }
}
