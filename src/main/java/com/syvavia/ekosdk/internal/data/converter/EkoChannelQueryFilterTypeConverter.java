/*
 * Maps EkoChannelFilter to and from its API key string for Room, relying on the filter's own
 * fromApiKey and getApiKey for each direction.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoChannelFilter;

public class EkoChannelQueryFilterTypeConverter {

    @TypeConverter
    public EkoChannelFilter apiKeyToFilter(String apiKey) {
        return EkoChannelFilter.fromApiKey(apiKey);
    }

    @TypeConverter
    public String filterToapiKey(EkoChannelFilter ekoChannelQueryFilter) {
        return ekoChannelQueryFilter.getApiKey();
    }
}
