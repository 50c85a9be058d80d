/*
 * Lets Room store an EkoChannelMembershipFilter as its API key string and rebuild it from that
 * key, leaving the key mapping to the filter type itself.
 */
package com.syvavia.ekosdk.internal.data.converter;

import androidx.room.TypeConverter;

import com.syvavia.ekosdk.EkoChannelMembershipFilter;

public class EkoChannelMembershipQueryFilterTypeConverter {

    @TypeConverter
    public EkoChannelMembershipFilter apiKeyToFilter(String apiKey) {
        return EkoChannelMembershipFilter.fromApiKey(apiKey);
    }

    /**
     * The filter is dereferenced directly, so callers must not pass null here.
     */
    @TypeConverter
    public String filterToapiKey(EkoChannelMembershipFilter ekoChannelMembershipQueryFilter) {
        return ekoChannelMembershipQueryFilter.getApiKey();
    }
}
